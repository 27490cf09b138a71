/*
 * Looks up a stored password by matching the registry's server storages against a scheme, host,
 * port and user, so a provider can build a file system from a URI that carries no password.
 */
package com.mengniu.files.provider.common;

import com.mengniu.files.storage.ServerStorage;
import com.mengniu.files.storage.Storage;

import unnamed.CompatUtils;
import unnamed.StorageRegistry;

/**
 * The password of a saved network storage, found by its scheme, host, port and user; a path's URI carries none.
 */
public final class SavedServers {
    private SavedServers() {
    }

    /** The password of the first saved storage at this address, or null when none is saved. */
    public static String passwordOf(String scheme, String host, int port, int defaultPort, String username) {
        for (Object item : (Iterable<?>) CompatUtils.requireValue(StorageRegistry.STORAGES)) {
            Storage storage = (Storage) item;
            if (!(storage instanceof ServerStorage)) {
                continue;
            }
            ServerStorage server = (ServerStorage) storage;
            // A saved port of -1 means the default, so a saved server with no port matches a
            // requested port of 21 when defaultPort is 21.
            int serverPort = server.port == -1 ? defaultPort : server.port;
            // An empty saved user counts as none, so it matches only a null username.
            String serverUser = server.username == null || server.username.isEmpty() ? null : server.username;
            if (scheme.equals(server.getScheme()) && host.equals(server.host) && serverPort == port
                    && java.util.Objects.equals(serverUser, username)) {
                return server.password;
            }
        }
        return null;
    }
}
