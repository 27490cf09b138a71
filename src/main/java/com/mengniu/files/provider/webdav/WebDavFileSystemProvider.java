/*
 * Maps file operations onto HTTP requests sent with okhttp to the URL a WebDavPath builds. Each
 * Authority gets one cached OkHttpClient, whose interceptor and authenticator come from
 * AuthenticatorProxy. Every request goes through execute, which closes failed responses and throws
 * the matching java8.nio.file exception. Listing and attribute reads run PROPFIND through
 * DavResource and fold the returned properties into Attributes through the parsers at the end of
 * the class.
 */
package com.mengniu.files.provider.webdav;

import com.mengniu.files.provider.common.NetworkFileSystemProvider;
import com.mengniu.files.provider.webdav.client.Authority;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.nio.file.AccessDeniedException;
import java8.nio.file.CopyOption;
import java8.nio.file.FileAlreadyExistsException;
import java8.nio.file.FileSystemException;
import java8.nio.file.NoSuchFileException;
import java8.nio.file.OpenOption;
import java8.nio.file.ProviderMismatchException;
import java8.nio.file.StandardCopyOption;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileAttribute;
import java8.nio.file.attribute.FileTime;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.AuthenticatorProxy;
import unnamed.ContentUri;
import unnamed.DavProperty;
import unnamed.DavResource;
import unnamed.FileType;
import unnamed.QName;
import unnamed.ServerSet;
import unnamed.WebDavFileSystemFactory;
import unnamed.XmlEntryParser;

/**
 * Provider of the "webdav" scheme over okhttp: PROPFIND through DavResource lists and reads attributes, GET reads,
 * PUT writes (when the stream is closed), MOVE renames, DELETE deletes and MKCOL makes directories. Each server's
 * client asks with the saved credentials through AuthenticatorProxy. Error statuses become java8.nio.file exceptions.
 */
public final class WebDavFileSystemProvider extends NetworkFileSystemProvider {
    /**
     * The one provider that every WebDavFileSystem returns from provider().
     */
    public static final WebDavFileSystemProvider INSTANCE = new WebDavFileSystemProvider();

    /**
     * Holds one client per server and user; access is guarded by synchronizing on the map, since
     * HashMap itself is not synchronized.
     */
    private final Map<Authority, OkHttpClient> clients = new HashMap<>();

    @Override
    public String getScheme() {
        return "webdav";
    }

    @Override
    public WebDavFileSystem getFileSystem(URI uri) {
        // A URI without user info gets an empty user name rather than null; an absent port stays
        // -1, which Authority.toString and WebDavPath.toHttpUrl treat as no port.
        String username = uri.getUserInfo();
        return WebDavFileSystemFactory.getFileSystem(new Authority(uri.getHost(), uri.getPort(),
                username != null ? username : ""));
    }

    @Override
    public WebDavPath getPath(URI uri) {
        String path = uri.getPath();
        // An empty or missing path means the server root "/".
        return getFileSystem(uri).getPath(path == null || path.isEmpty() ? "/" : path);
    }

    private static WebDavPath webDavPath(ContentUri path) {
        if (!(path instanceof WebDavPath)) {
            throw new ProviderMismatchException(String.valueOf(path));
        }
        // The path is made absolute so that URL building and the name comparison in list both work
        // from the root.
        return (WebDavPath) path.toAbsolutePath();
    }

    private OkHttpClient clientOf(WebDavPath path) {
        Authority authority = path.fileSystem.authority;
        // The lock makes lookup and creation one step, so two threads asking for the same
        // authority share one client.
        synchronized (clients) {
            return clients.computeIfAbsent(authority, key -> {
                AuthenticatorProxy authenticator = new AuthenticatorProxy(new ServerSet(), key);
                // Redirects are not followed, so a 3xx reply is a non-2xx response and execute
                // turns it into an exception.
                return new OkHttpClient.Builder().addInterceptor(authenticator).authenticator(authenticator)
                        .followRedirects(false).build();
            });
        }
    }

    /** The java8.nio.file exception for an HTTP error status. */
    private static FileSystemException exceptionOf(int code, String message, ContentUri path, ContentUri other) {
        String file = path.toString();
        String otherFile = other != null ? other.toString() : null;
        // Example: 404 gives NoSuchFileException, 401 or 403 gives AccessDeniedException, and 405
        // or 412 gives FileAlreadyExistsException; any other code, such as 500, gives a plain
        // FileSystemException.
        switch (code) {
            case 404:
                return new NoSuchFileException(file, otherFile, message);
            case 401:
            case 403:
                return new AccessDeniedException(file, otherFile, message);
            case 405:
            case 412:
                return new FileAlreadyExistsException(file, otherFile, message);
            default:
                return new FileSystemException(file, otherFile, message);
        }
    }

    /** Runs a request; a status outside 2xx is thrown as its java8.nio.file exception. */
    private Response execute(WebDavPath path, Request request, ContentUri other) throws IOException {
        Response response = clientOf(path).newCall(request).execute();
        // A failed response is closed before throwing so its connection is released; on success
        // the caller owns the response and must close it.
        if (!response.isSuccessful()) {
            response.close();
            // The message names the method, URL and code, as in "DELETE <url>: HTTP 404".
            throw exceptionOf(response.code(), request.method() + " " + request.url() + ": HTTP " + response.code(),
                    path, other);
        }
        return response;
    }

    private List<Map.Entry<HttpUrl, Attributes>> propfind(WebDavPath path, boolean directory, int depth)
            throws IOException {
        HttpUrl url = path.toHttpUrl(directory);
        Map<String, List<DavProperty>> responses;
        try {
            // Only the three properties parsed below are asked for, and each arrives as one of
            // their Property objects.
            responses = new DavResource(clientOf(path), url).propfind(depth,
                    Arrays.asList(RESOURCE_TYPE, CONTENT_LENGTH, LAST_MODIFIED));
        } catch (DavResource.HttpException e) {
            // HTTP errors from DavResource map by code in the same way as those from execute, and
            // the original error is kept as the cause.
            FileSystemException exception = exceptionOf(e.code, e.getMessage(), path, null);
            exception.initCause(e);
            throw exception;
        } catch (XmlPullParserException e) {
            // Malformed XML is reported as a plain IOException.
            throw new IOException(e);
        }
        List<Map.Entry<HttpUrl, Attributes>> result = new ArrayList<>();
        for (Map.Entry<String, List<DavProperty>> response : responses.entrySet()) {
            Attributes attributes = new Attributes();
            for (DavProperty property : response.getValue()) {
                ((Property) property).applyTo(attributes);
            }
            // Response keys are href strings, resolved against the request URL so that relative
            // and absolute hrefs both give full URLs.
            result.add(new java.util.AbstractMap.SimpleEntry<>(url.resolve(response.getKey()), attributes));
        }
        return result;
    }

    /** The decoded names of a URL's path. */
    private static List<String> namesOf(HttpUrl url) {
        // Empty segments, such as the one a trailing slash leaves, are dropped, so ".../a/" and
        // ".../a" give the same names.
        List<String> names = new ArrayList<>();
        for (String segment : url.pathSegments()) {
            if (!segment.isEmpty()) {
                names.add(segment);
            }
        }
        return names;
    }

    @Override
    protected List<ContentUri> list(ContentUri dir) throws IOException {
        WebDavPath webDavDir = webDavPath(dir);
        List<ContentUri> entries = new ArrayList<>();
        // Depth 1 returns the directory itself along with its children.
        for (Map.Entry<HttpUrl, Attributes> response : propfind(webDavDir, true, 1)) {
            List<String> names = namesOf(response.getKey());
            // The entry whose names equal the directory's own is the directory and is skipped. For
            // the rest, only the last name is kept and resolved against dir. Example: for dir /a,
            // the href /a/b/ gives names [a, b] and the entry /a/b.
            if (!names.equals(webDavDir.names) && !names.isEmpty()) {
                entries.add(webDavDir.resolve(names.get(names.size() - 1)));
            }
        }
        return entries;
    }

    @Override
    protected BasicFileAttributes readAttributes(ContentUri path) throws IOException {
        WebDavPath webDavPath = webDavPath(path);
        // Depth 0 asks for this resource only, using the URL without a trailing slash.
        List<Map.Entry<HttpUrl, Attributes>> responses = propfind(webDavPath, false, 0);
        if (responses.isEmpty()) {
            throw new NoSuchFileException(path.toString());
        }
        Attributes attributes = responses.get(0).getValue();
        // All three times are the last-modified time, the only time PROPFIND is asked for; when it
        // is absent, the epoch is used.
        FileTime time = FileTime.from(attributes.lastModified);
        return new WebDavFileAttributes(time, time, time,
                attributes.collection ? FileType.DIRECTORY : FileType.REGULAR_FILE, attributes.size, webDavPath);
    }

    /** A GET of the range from offset on; a server that answers with the whole file has the bytes before skipped. */
    @Override
    protected InputStream newInputStream(ContentUri path, long offset) throws IOException {
        WebDavPath webDavPath = webDavPath(path);
        Request.Builder request = new Request.Builder().url(webDavPath.toHttpUrl(false));
        if (offset > 0) {
            // Only a range inside the file: a range of an empty one is unsatisfiable.
            request.header("Range", "bytes=" + offset + "-");
        }
        Response response = execute(webDavPath, request.build(), null);
        BufferedSource body = response.body().source();
        // A 206 reply already starts at offset; any other 2xx reply carries the whole file, so the
        // first offset bytes are skipped here.
        if (offset > 0 && response.code() != 206) {
            body.skip(offset);
        }
        // Closing the stream also closes the response, which releases its connection.
        return new FilterInputStream(body.inputStream()) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    response.close();
                }
            }
        };
    }

    /** The bytes written are sent in one PUT when the stream is closed. */
    @Override
    public OutputStream newOutputStream(ContentUri path, OpenOption... options) {
        WebDavPath webDavPath = webDavPath(path);
        return new ByteArrayOutputStream() {
            // Guards against a second close sending the PUT again.
            private boolean closed;

            @Override
            public void close() throws IOException {
                if (closed) {
                    return;
                }
                closed = true;
                // The whole buffer is sent as the body, and a failing status throws from close.
                execute(webDavPath, new Request.Builder().url(webDavPath.toHttpUrl(false))
                        .put(RequestBody.create(toByteArray())).build(), null).close();
            }
        };
    }

    @Override
    public void createDirectory(ContentUri path, FileAttribute... attributes) {
        WebDavPath webDavPath = webDavPath(path);
        try {
            // MKCOL uses the directory form of the URL, which ends in "/".
            execute(webDavPath, new Request.Builder().url(webDavPath.toHttpUrl(true)).method("MKCOL", null).build(),
                    null).close();
        } catch (IOException e) {
            // This override declares no checked exceptions, so the IOException is passed out
            // through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void delete(ContentUri path) {
        WebDavPath webDavPath = webDavPath(path);
        try {
            execute(webDavPath, new Request.Builder().url(webDavPath.toHttpUrl(false)).delete().build(), null)
                    .close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void move(ContentUri source, ContentUri target, CopyOption... options) {
        WebDavPath sourcePath = webDavPath(source);
        WebDavPath targetPath = webDavPath(target);
        boolean replaceExisting = false;
        for (CopyOption option : options) {
            // Any REPLACE_EXISTING among the options turns overwrite on; every other option is
            // ignored.
            replaceExisting |= option == StandardCopyOption.REPLACE_EXISTING;
        }
        try {
            // Destination carries the target's full URL and Overwrite is "T" or "F". A 412 from a
            // refused overwrite becomes FileAlreadyExistsException naming both paths.
            execute(sourcePath, new Request.Builder().url(sourcePath.toHttpUrl(false)).method("MOVE", null)
                    .header("Destination", targetPath.toHttpUrl(false).toString())
                    .header("Overwrite", replaceExisting ? "T" : "F").build(), target).close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** What PROPFIND tells of a resource. */
    private static final class Attributes {
        /**
         * The defaults stand for properties the server left out: not a collection, size 0 and
         * epoch time.
         */
        boolean collection;
        long size;
        Instant lastModified = Instant.EPOCH;
    }

    /**
     * The DavProperty form the parsers below return: a deferred write into Attributes.
     */
    private interface Property extends DavProperty {
        void applyTo(Attributes attributes);
    }

    private static final XmlEntryParser RESOURCE_TYPE = new XmlEntryParser() {
        @Override
        public DavProperty parse(XmlPullParser parser) throws IOException, XmlPullParserException {
            // Reads up to the END_TAG at the starting depth, which closes resourcetype, and notes
            // any DAV collection element nested inside it.
            int depth = parser.getDepth();
            boolean collection = false;
            for (int event = parser.next(); !(event == XmlPullParser.END_TAG && parser.getDepth() == depth);
                    event = parser.next()) {
                if (event == XmlPullParser.START_TAG && DavResource.DAV.equals(parser.getNamespace())
                        && "collection".equals(parser.getName())) {
                    collection = true;
                }
            }
            // Copied into an effectively final local so the lambda can capture it.
            boolean isCollection = collection;
            return (Property) attributes -> attributes.collection = isCollection;
        }

        @Override
        public QName getName() {
            return new QName(DavResource.DAV, "resourcetype");
        }
    };

    private static final XmlEntryParser CONTENT_LENGTH = new XmlEntryParser() {
        @Override
        public DavProperty parse(XmlPullParser parser) throws IOException, XmlPullParserException {
            // An empty getcontentlength counts as 0 bytes.
            String text = parser.nextText().trim();
            return (Property) attributes -> attributes.size = text.isEmpty() ? 0 : Long.parseLong(text);
        }

        @Override
        public QName getName() {
            return new QName(DavResource.DAV, "getcontentlength");
        }
    };

    private static final XmlEntryParser LAST_MODIFIED = new XmlEntryParser() {
        @Override
        public DavProperty parse(XmlPullParser parser) throws IOException, XmlPullParserException {
            String text = parser.nextText().trim();
            // The text is parsed as an RFC 1123 HTTP date when the property is applied to
            // Attributes, not while the XML is being read.
            return (Property) attributes -> attributes.lastModified =
                    ZonedDateTime.parse(text, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant();
        }

        @Override
        public QName getName() {
            return new QName(DavResource.DAV, "getlastmodified");
        }
    };
}
