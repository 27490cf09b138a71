package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses XML entries from a pull parser.
 */
public interface XmlEntryParser {

    /**
     * Parses an entry from {@code parser}.
     */
    DavProperty parse(XmlPullParser parser) throws IOException, XmlPullParserException;

    /**
     * Name associated with this parser.
     */
    QName getName();
}
