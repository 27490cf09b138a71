/*
 * Collects text and element names from an XML pull parser into a shared insertion-ordered set. In
 * mode 0 it registers a mode-1 copy of itself with the scope for NEXT events. Each mode-1 call
 * advances the parser one event and records that event if it is non-whitespace text or a start
 * tag.
 */
package unnamed;

import java.util.LinkedHashSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import org.xmlpull.v1.XmlPullParser;

public final class XmlTextCollector implements Function1 {
    public final int mode;
    public final XmlPullParser parser;
    public final LinkedHashSet results;

    public XmlTextCollector(XmlPullParser parser, LinkedHashSet results, int mode) {
        this.mode = mode;
        this.parser = parser;
        this.results = results;
    }

    @Override
    public Object invoke(Object object) {
        try {
            switch(this.mode) {
                case 0: {
                    ParserScope scope = (ParserScope)object;
                    scope.register(ParserEvents.NEXT, new XmlTextCollector(this.parser, this.results, 1));
                    return Unit.INSTANCE;
                }
                default: {
                    this.parser.next();
                    // In XmlPullParser, event type 4 is TEXT and 2 is START_TAG; whitespace-only
                    // text is skipped, and the set collapses duplicates.
                    if(this.parser.getEventType() == 4 && !this.parser.isWhitespace()) {
                        this.results.add(this.parser.getText());
                    }
                    else if(this.parser.getEventType() == 2) {
                        // Namespace and name are joined with no separator, so namespace "urn:a"
                        // and name "b" give "urn:ab".
                        this.results.add(this.parser.getNamespace() + this.parser.getName());
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        catch(Throwable thrown) {
            throw XmlTextCollector.sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original throwable propagates unchanged; the
        // return type only lets callers write throw.
        throw (T)thrown;
    }
}
