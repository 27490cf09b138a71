/*
 * Keeps one process-wide map from server authority to file system, so every request for the same
 * authority gets the same SmbFileSystem instance. The map is guarded by locking on itself, so two
 * threads asking for a new authority at once still create only one. Companion and INSTANCE are the
 * same object.
 */
package unnamed;

import com.mengniu.files.provider.smb.SmbFileSystem;
import com.mengniu.files.provider.smb.client.Authority;

import java.util.HashMap;
import java.util.Map;

/**
 * The SMB file-system provider: one file system per server authority, made on first use.
 */
public final class SmbConfig {
    public static final SmbConfig INSTANCE = new SmbConfig();
    public static final SmbConfig Companion = INSTANCE;

    private static final Map<Authority, SmbFileSystem> fileSystems = new HashMap<>();

    public static SmbFileSystem getFileSystem(Authority authority) {
        synchronized (fileSystems) {
            SmbFileSystem fileSystem = fileSystems.get(authority);
            if (fileSystem == null) {
                fileSystem = new SmbFileSystem(authority);
                fileSystems.put(authority, fileSystem);
            }
            return fileSystem;
        }
    }
}
