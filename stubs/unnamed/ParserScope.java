// Stands in for dav4jvm's XML reading scope: runs the handler of each step until the current element ends.
package unnamed;

import java.io.IOException;
import java.util.EnumMap;

import kotlin.jvm.functions.Function1;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ParserScope {
    public final XmlPullParser parser;
    public final EnumMap<ParserEvents, Function1> handlers = new EnumMap<>(ParserEvents.class);

    public ParserScope(XmlPullParser parser) {
        this.parser = parser;
    }

    public void register(ParserEvents event, Function1 handler) {
        handlers.put(event, handler);
    }

    /** From the start tag of an element, runs the NEXT handler (which moves the parser) until the element's end tag. */
    public void run() throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        Function1 next = handlers.get(ParserEvents.NEXT);
        do {
            next.invoke(this);
        } while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == depth));
    }
}
