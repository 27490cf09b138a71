/*
 * Builds a ContentUri for a local file as a dynamic proxy, so tests get toFile, toUri and toString
 * without any path provider. Every other interface method throws UnsupportedOperationException
 * carrying the method's name. A test that reaches resolve or similar calls therefore fails at once
 * and shows which method it was.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Proxy;

/** A local path for tests: toFile, toUri and toString of a file; no path provider is needed. */
final class TestPaths {
    static ContentUri get(String path) {
        File file = new File(path);
        // The proxy is defined in ContentUri's own class loader, so it can implement that
        // interface.
        return (ContentUri) Proxy.newProxyInstance(ContentUri.class.getClassLoader(), new Class[]{ContentUri.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "toFile":
                            return file;
                        case "toUri":
                            return file.toURI();
                        case "toString":
                            return file.getPath();
                        case "hashCode":
                            // hashCode comes from the File but equals is identity. Two proxies for
                            // the same path hash alike yet are not equal, so they never match as
                            // keys.
                            return file.hashCode();
                        case "equals":
                            // equals always receives exactly one argument, so args[0] is present.
                            return proxy == args[0];
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
