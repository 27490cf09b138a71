/*
 * Caches one WebDavFileSystem per Authority in a static map, building each on first request.
 */
package unnamed;

import com.mengniu.files.provider.webdav.WebDavFileSystem;
import com.mengniu.files.provider.webdav.client.Authority;

import java.util.HashMap;
import java.util.Map;

/**
 * The WebDAV file systems, one per authority.
 */
public final class WebDavFileSystemFactory {
    public static final WebDavFileSystemFactory Companion = new WebDavFileSystemFactory();

    private static final Map<Authority, WebDavFileSystem> fileSystems = new HashMap<>();

    public static WebDavFileSystem getFileSystem(Authority authority) {
        // Locking makes the lookup and creation one step, so concurrent callers with equal
        // authorities share one instance.
        synchronized (fileSystems) {
            return fileSystems.computeIfAbsent(authority, WebDavFileSystem::new);
        }
    }
}
