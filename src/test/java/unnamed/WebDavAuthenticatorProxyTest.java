/*
 * Starts a local JDK HttpServer that accepts only one exact Basic Authorization header and
 * challenges every other request with 401. A matching WebDavServer is registered in
 * StorageRegistry, and a request is sent through OkHttp with AuthenticatorProxy installed as both
 * interceptor and authenticator. A 200 shows that the saved password reached the server, whether
 * it was sent up front or in answer to the challenge. The registry is shared static state and is
 * emptied in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.mengniu.files.provider.webdav.client.Authority;
import com.mengniu.files.storage.WebDavServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WebDAV: requests to a saved server carry its saved user name and password. */
@RunWith(RobolectricTestRunner.class)
public class WebDavAuthenticatorProxyTest {
    @Test
    public void savedServerCredentialsAreSent() throws Exception {
        // The Basic scheme sends "user:password" encoded in Base64.
        String expected = "Basic " + Base64.getEncoder().encodeToString("alice:secret".getBytes("UTF-8"));
        // Port 0 lets the system choose a free port, which is read back below.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            boolean ok = expected.equals(exchange.getRequestHeaders().getFirst("Authorization"));
            if (!ok) {
                // The 401 carries a Basic challenge for the authenticator to answer.
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"dav\"");
            }
            // -1 means the response has no body.
            exchange.sendResponseHeaders(ok ? 200 : 401, -1);
            exchange.close();
        });
        http.start();
        try {
            int port = http.getAddress().getPort();
            StorageRegistry.setStorages(Collections.singletonList(
                    new WebDavServer("127.0.0.1", port, "alice", "secret", "/", "")));
            // The Authority holds only host, port and user. The password has to come from the
            // registered WebDavServer with the same values.
            AuthenticatorProxy proxy = new AuthenticatorProxy(new ServerSet(), new Authority("127.0.0.1", port, "alice"));
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(proxy).authenticator(proxy).build();
            try (Response response = client.newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/").build())
                    .execute()) {
                assertEquals(200, response.code());
            }
        } finally {
            http.stop(0);
            // Clearing the registry keeps this server from leaking into later tests.
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }
}
