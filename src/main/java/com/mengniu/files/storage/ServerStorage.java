/*
 * Stores a network server's connection fields and derives its display name, URI, file path and
 * JSON from them, using the subclass's scheme.
 */
package com.mengniu.files.storage;

import android.content.Context;

import java8.nio.file.Paths;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.ThreadLocalRandom;

import unnamed.ContentUri;

/**
 * A network storage: a server with its port, account and path. The name is the custom name, else user@host; the
 * description is its address without the password.
 */
public abstract class ServerStorage extends Storage {
    public final String host;
    /** -1 for the scheme's default port. */
    public final int port;
    public final String username;
    public final String password;
    public final String path;
    public final String customName;
    /** Tells a saved storage apart from the others, so that an edited one replaces it. */
    public long id = ThreadLocalRandom.current().nextLong();

    public ServerStorage(String host, int port, String username, String password, String path, String customName) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.path = path;
        this.customName = customName;
    }

    public abstract String getScheme();

    @Override
    public String getName(Context context) {
        if (customName != null && !customName.isEmpty()) {
            return customName;
        }
        // An empty or null username gives just the host.
        return username == null || username.isEmpty() ? host : username + "@" + host;
    }

    public URI toUri() {
        // A null or empty path becomes "/", and a relative one gets a leading slash, because the
        // URI constructor rejects a relative path when a scheme is given.
        String uriPath = path == null || path.isEmpty() ? "/" : path.startsWith("/") ? path : "/" + path;
        try {
            return new URI(getScheme(), username == null || username.isEmpty() ? null : username, host, port, uriPath, null, null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String getDescription() {
        return toUri().toString();
    }

    @Override
    public ContentUri getPath() {
        return Paths.INSTANCE.getPath(toUri());
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // org.json drops a key whose value is null, so null fields are absent from the object, and
        // the password is stored as given.
        return new JSONObject().put("type", getScheme()).put("host", host).put("port", port).put("username", username)
                .put("password", password).put("path", path).put("name", customName).put("id", id);
    }
}
