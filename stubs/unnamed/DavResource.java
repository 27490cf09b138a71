// Stands in for dav4jvm's DavResource: PROPFIND over okhttp, each response's properties read by the given factories; a failed request throws its HttpException with the status code.
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DavResource {
    public static final String DAV = "DAV:";

    public final OkHttpClient client;
    public final HttpUrl location;

    public DavResource(OkHttpClient client, HttpUrl location) {
        this.client = client;
        this.location = location;
    }

    /** Asks for the factories' properties; the result maps each response's href to the properties read. */
    public LinkedHashMap<String, List<DavProperty>> propfind(int depth, List<XmlEntryParser> factories)
            throws IOException, XmlPullParserException {
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><d:propfind xmlns:d=\"DAV:\"><d:prop>");
        for (XmlEntryParser factory : factories) {
            QName name = factory.getName();
            body.append("<p:").append(name.name).append(" xmlns:p=\"").append(name.namespace).append("\"/>");
        }
        body.append("</d:prop></d:propfind>");
        Request request = new Request.Builder()
                .url(location)
                .header("Depth", depth < 0 ? "infinity" : String.valueOf(depth))
                .method("PROPFIND", RequestBody.create(body.toString(), MediaType.get("application/xml; charset=utf-8")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (response.code() != 207) {
                throw new HttpException(response.code(), "PROPFIND " + location + ": HTTP " + response.code());
            }
            try (Reader reader = response.body().charStream()) {
                XmlPullParser parser = android.util.Xml.newPullParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                parser.setInput(reader);
                return readMultistatus(parser, factories);
            }
        }
    }

    private static LinkedHashMap<String, List<DavProperty>> readMultistatus(XmlPullParser parser,
            List<XmlEntryParser> factories) throws IOException, XmlPullParserException {
        LinkedHashMap<String, List<DavProperty>> result = new LinkedHashMap<>();
        String href = null;
        List<DavProperty> properties = null;
        int propDepth = -1;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                boolean dav = DAV.equals(parser.getNamespace());
                if (dav && "response".equals(parser.getName())) {
                    href = null;
                    properties = new ArrayList<>();
                } else if (dav && "href".equals(parser.getName()) && properties != null && href == null) {
                    // The href is kept as the raw text the server sent, whereas dav4jvm's Response
                    // resolves it against the request location into a full URL. Two responses with
                    // the same href leave only the later one in the map.
                    href = parser.nextText();
                } else if (dav && "prop".equals(parser.getName())) {
                    propDepth = parser.getDepth();
                } else if (propDepth != -1 && parser.getDepth() == propDepth + 1 && properties != null) {
                    QName name = new QName(parser.getNamespace(), parser.getName());
                    for (XmlEntryParser factory : factories) {
                        if (name.equals(factory.getName())) {
                            properties.add(factory.parse(parser));
                            break;
                        }
                    }
                }
            } else if (event == XmlPullParser.END_TAG && DAV.equals(parser.getNamespace())) {
                if ("prop".equals(parser.getName())) {
                    propDepth = -1;
                } else if ("response".equals(parser.getName()) && properties != null) {
                    result.put(href, properties);
                    properties = null;
                }
            }
        }
        return result;
    }

    /** Stands in for dav4jvm's HttpException: a request that the server answered with an error status. */
    public static final class HttpException extends IOException {
        public final int code;

        public HttpException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
