/*
 * Reads the app's locale configuration. getLocaleConfigResId scans AndroidManifest.xml under
 * successive asset cookies for the manifest whose package attribute equals the app's package, and
 * returns the localeConfig resource id from its application element. parseLocaleConfig turns a
 * locale-config XML document into a LocaleListCompat. Both walk the XML with XmlPullParser event
 * codes (1 END_DOCUMENT, 2 START_TAG, 3 END_TAG) and call skipSubTree to pass over elements they
 * don't need.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashSet;

import org.xmlpull.v1.XmlPullParserException;

public final class LocaleConfigReader extends DrawableUtils {
    public LocaleListCompat localeList;

    /**
     * Returns 0 in two cases: the matching manifest's application element has no localeConfig
     * attribute, or a cookie has no manifest after at least one manifest was read and rejected.
     * Cookies start at 1, and missing cookies before the first manifest are skipped. Each opened
     * parser is closed before moving on or returning. On an exception it is closed with that
     * exception passed along, then the exception is rethrown.
     */
    public static int getLocaleConfigResId(Context context) throws IOException, XmlPullParserException {
        int manifestRead = 0;
        int cookie = 1;
        while (true) {
            XmlResourceParser openXmlResourceParser;
            try {
                openXmlResourceParser = context.getAssets().openXmlResourceParser(cookie, "AndroidManifest.xml");
            } catch (FileNotFoundException unused) {
                // Stop at the first missing cookie once a manifest has been read
                if (manifestRead != 0) {
                    return 0;
                }
                cookie++;
                continue;
            }
            openXmlResourceParser.getClass();
            parse:
            {
                int attributeResourceValue;
                found:
                {
                    try {
                        do {
                            if (openXmlResourceParser.getEventType() == 2) {
                                if (Objects2.areEqual(openXmlResourceParser.getName(), "manifest")) {
                                    if (!Objects2.areEqual(openXmlResourceParser.getAttributeValue(null, "package"), context.getPackageName())) {
                                        // A manifest for another package ends this parser, and the
                                        // next cookie is tried.
                                        break;
                                    }
                                    while (openXmlResourceParser.next() != 3) {
                                        if (openXmlResourceParser.getEventType() == 2) {
                                            if (Objects2.areEqual(openXmlResourceParser.getName(), "application")) {
                                                attributeResourceValue = openXmlResourceParser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "localeConfig", 0);
                                                // The attribute is read from the first application
                                                // child; 0 is the default when it is missing.
                                                break found;
                                            }
                                            skipSubTree(openXmlResourceParser);
                                        }
                                    }
                                    continue;
                                } else {
                                    skipSubTree(openXmlResourceParser);
                                }
                            }
                        } while (openXmlResourceParser.next() != 1);
                        break parse;
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            FastScrollDefaultsHolder.closeFinally(openXmlResourceParser, th);
                        }
                    }
                }
                FastScrollDefaultsHolder.closeFinally(openXmlResourceParser, null);
                return attributeResourceValue;
            }
            FastScrollDefaultsHolder.closeFinally(openXmlResourceParser, null);
            cookie++;
            // From here on, a missing cookie ends the search with 0.
            manifestRead = 1;
        }
    }

    public static LocaleListCompat parseLocaleConfig(XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        // The LinkedHashSet keeps locales in document order and drops repeats: en-US, fr, en-US
        // becomes "en-US,fr" before being parsed as language tags.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        do {
            if (xmlResourceParser.getEventType() == 2) {
                if (!Objects2.areEqual(xmlResourceParser.getName(), "locale-config")) {
                    skipSubTree(xmlResourceParser);
                } else {
                    while (xmlResourceParser.next() != 3) {
                        if (xmlResourceParser.getEventType() == 2) {
                            if (!Objects2.areEqual(xmlResourceParser.getName(), "locale")) {
                                skipSubTree(xmlResourceParser);
                            } else {
                                linkedHashSet.add(xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name"));
                                skipSubTree(xmlResourceParser);
                            }
                        }
                    }
                    continue;
                }
            }
        } while (xmlResourceParser.next() != 1);
        LocaleListCompat locales = LocaleListCompat.forLanguageTags(AddressLines.joinToString(linkedHashSet, ",", null, null, null, 62));
        locales.getClass();
        return locales;
    }

    /**
     * Starting on a START_TAG, reads events until the END_TAG at the same depth or END_DOCUMENT.
     * For <a><b/></a> with <a> at depth 2, <b> and </b> are at depth 3 and are passed over, and
     * </a> at depth 2 stops the loop.
     */
    public static void skipSubTree(XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        int depth = xmlResourceParser.getDepth();
        int next;
        do {
            next = xmlResourceParser.next();
        } while (next != 1 && (next != 3 || xmlResourceParser.getDepth() > depth));
    }

    @Override
    public final LocaleListCompat getLocales() {
        return this.localeList;
    }
}
