/*
 * Holds a bookmark's path and optional name, and converts it to and from JSON with the path kept
 * as its URI string, so fromJson can rebuild the path through Paths.
 */
package com.mengniu.files.navigation;

import java8.nio.file.Paths;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;

import unnamed.ContentUri;

/**
 * A bookmarked folder with the name the user gave it (null: the folder's own name).
 */
public final class BookmarkDirectory {
    public final ContentUri path;
    public final String name;

    public BookmarkDirectory(ContentUri path, String name) {
        this.path = path;
        this.name = name;
    }

    /** The name shown for it. */
    public String getDisplayName() {
        if (name != null && !name.isEmpty()) {
            return name;
        }
        // When getFileName gives null, the whole path's string is shown instead.
        ContentUri fileName = path.getFileName();
        return fileName != null ? fileName.toString() : path.toString();
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("path", path.toUri().toString()).put("name", name);
    }

    public static BookmarkDirectory fromJson(JSONObject json) throws JSONException {
        // org.json's put leaves the key out for a null name, and isNull is true for a missing key
        // as well as an explicit JSON null, so a null name survives the round trip.
        return new BookmarkDirectory(Paths.INSTANCE.getPath(URI.create(json.getString("path"))),
                json.isNull("name") ? null : json.optString("name", null));
    }
}
