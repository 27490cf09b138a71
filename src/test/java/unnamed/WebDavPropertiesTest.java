/*
 * Checks DavResource.propfind against a local HttpServer that answers every request with a fixed
 * 207 multistatus body holding two responses. The test supplies two XmlEntryParsers, each matched
 * by the QName from getName. One gathers resourcetype children into a set via ParserScope and
 * XmlTextCollector; the other reads address-data text. The result maps each href, in response
 * order, to its parsed properties in the order the parsers were listed. A final standalone parse
 * shows what XmlTextCollector collects from an element's content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class WebDavPropertiesTest {
    /**
     * The first response is a collection that is also an addressbook. The second has an empty
     * resourcetype and address data that contains newlines.
     */
    private static final String MULTISTATUS = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<d:multistatus xmlns:d=\"DAV:\" xmlns:c=\"urn:ietf:params:xml:ns:carddav\">"
            + "<d:response><d:href>/book/</d:href><d:propstat><d:prop>"
            + "<d:resourcetype><d:collection/><c:addressbook/></d:resourcetype>"
            + "</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>"
            + "<d:response><d:href>/book/a.vcf</d:href><d:propstat><d:prop>"
            + "<d:resourcetype/><c:address-data>BEGIN:VCARD\nFN:Ann\nEND:VCARD</c:address-data>"
            + "</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>"
            + "</d:multistatus>";

    /** The resource types of a response, as their namespace and name run together. */
    private static final class ResourceTypes implements DavProperty {
        /**
         * A LinkedHashSet keeps insertion order, so the asserted order is the order in the
         * document.
         */
        final LinkedHashSet types;

        ResourceTypes(LinkedHashSet types) {
            this.types = types;
        }
    }

    @Test
    public void propfindReadsResourceTypesAndAddressData() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> methods = new ArrayList<>();
        server.createContext("/", exchange -> {
            // Each request records its method and Depth header, so the test can demand exactly one
            // PROPFIND with depth 1.
            methods.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Depth"));
            // The request body is read fully before the response is sent.
            exchange.getRequestBody().readAllBytes();
            byte[] body = MULTISTATUS.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
            // 207 is Multi-Status; the exact body length is declared.
            exchange.sendResponseHeaders(207, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            XmlEntryParser resourceType = new XmlEntryParser() {
                @Override
                public DavProperty parse(XmlPullParser parser) throws java.io.IOException,
                        org.xmlpull.v1.XmlPullParserException {
                    LinkedHashSet types = new LinkedHashSet();
                    ParserScope scope = new ParserScope(parser);
                    // The collector is attached with invoke before the scope runs, the same order
                    // the standalone check below uses, and types is read only after run.
                    new XmlTextCollector(parser, types, 0).invoke(scope);
                    scope.run();
                    return new ResourceTypes(types);
                }

                @Override
                public QName getName() {
                    // This QName is what ties the resourcetype element to this parser.
                    return new QName("DAV:", "resourcetype");
                }
            };
            XmlEntryParser addressData = new XmlEntryParser() {
                @Override
                public DavProperty parse(XmlPullParser parser) throws java.io.IOException,
                        org.xmlpull.v1.XmlPullParserException {
                    // nextText returns the element's text content with its newlines kept.
                    return new AddressDataProperty(parser.nextText());
                }

                @Override
                public QName getName() {
                    return AddressDataProperty.ADDRESS_DATA_QNAME;
                }
            };
            HttpUrl url = HttpUrl.get("http://127.0.0.1:" + server.getAddress().getPort() + "/book/");
            LinkedHashMap<String, List<DavProperty>> result =
                    new DavResource(new OkHttpClient(), url).propfind(1, Arrays.asList(resourceType, addressData));

            assertEquals(Arrays.asList("PROPFIND 1"), methods);
            // The keys are the hrefs exactly as written, in response order.
            assertEquals(Arrays.asList("/book/", "/book/a.vcf"), new ArrayList<>(result.keySet()));
            // The namespace URI is joined directly to the local name with no separator: "DAV:"
            // plus "collection".
            assertEquals(Arrays.asList("DAV:collection", "urn:ietf:params:xml:ns:carddavaddressbook"),
                    new ArrayList<>(((ResourceTypes) result.get("/book/").get(0)).types));
            List<DavProperty> card = result.get("/book/a.vcf");
            // An empty resourcetype still produces a property, with no types. It sits at index 0
            // because that parser was listed first.
            assertEquals(0, ((ResourceTypes) card.get(0)).types.size());
            // AddressDataProperty compares by its card text.
            assertEquals(new AddressDataProperty("BEGIN:VCARD\nFN:Ann\nEND:VCARD"), card.get(1));
            // toString has the form AddressData(card=...).
            assertEquals("AddressData(card=x)", new AddressDataProperty("x").toString());

            // An element's text is collected with its child elements; the white space between them is not.
            XmlPullParser parser = android.util.Xml.newPullParser();
            // A newline and a space sit between the start tag and the href element.
            parser.setInput(new java.io.StringReader("<d:set xmlns:d=\"DAV:\">\n <d:href/>text</d:set>"));
            // nextTag moves the parser onto the d:set start tag, so the collector begins at that
            // element.
            parser.nextTag();
            LinkedHashSet found = new LinkedHashSet();
            ParserScope scope = new ParserScope(parser);
            new XmlTextCollector(parser, found, 0).invoke(scope);
            scope.run();
            // The child element is recorded as namespace plus name and the text is kept, while the
            // newline and space are dropped.
            assertEquals(Arrays.asList("DAV:href", "text"), new ArrayList<>(found));
        } finally {
            server.stop(0);
        }
    }
}
