/*
 * Checks LocaleConfigReader on an inline document, fed through a proxy that gives Android's pull
 * parser the XmlResourceParser type. Also checks that an app whose manifest has no locale config
 * yields resource id 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.res.XmlResourceParser;
import android.util.Xml;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class LocaleConfigReaderTest {
    /** An XmlResourceParser over a document, handing the pull-parser calls to Android's parser. */
    private static XmlResourceParser parserOf(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // Namespace processing lets android:name be matched by its namespace.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));
        // Every call except close is forwarded, by name and parameter types, to the matching
        // XmlPullParser method. close does nothing and returns null.
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(), new Class[] {XmlResourceParser.class},
                (proxy, method, args) -> method.getName().equals("close") ? null
                        : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
    }

    @Test
    public void collectsLocalesInFirstSeenOrder() throws Exception {
        String xml = "<locale-config xmlns:android=\"http://schemas.android.com/apk/res/android\">"
                + "<locale android:name=\"en-US\"/><other><locale android:name=\"de\"/></other>"
                + "<locale android:name=\"fr\"/><locale android:name=\"en-US\"/></locale-config>";
        // "de" sits inside other and is left out, and the second "en-US" is dropped. Keeping the
        // order of first sight gives "en-US,fr".
        assertEquals("en-US,fr", LocaleConfigReader.parseLocaleConfig(parserOf(xml)).toLanguageTags());
    }

    @Test
    public void givesZeroWithoutLocaleConfigInTheManifest() throws Exception {
        assertEquals(0, LocaleConfigReader.getLocaleConfigResId(RuntimeEnvironment.getApplication()));
    }
}
