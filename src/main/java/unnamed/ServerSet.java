/*
 * Shared insertion-ordered set; LinkedHashSet is not synchronized, so lookups and changes must
 * hold its monitor.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The WebDAV servers in use that are not (yet) saved, such as one whose connection is being tested; looked up
 * before the saved storages. Callers synchronize on SERVERS.
 */
public final class ServerSet {
    public static final Set<Object> SERVERS = new LinkedHashSet<>();
}
