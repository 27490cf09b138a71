/*
 * Base of POSIX principals: an id with an optional name, where getName falls back to the id in
 * decimal, so id 1000 with no name reads "1000".
 */
package com.mengniu.files.provider.common;

/**
 * A POSIX user or group: its numeric id and, when known, its name.
 */
public abstract class PosixPrincipal {
    public final int id;
    public final ByteString name;

    public PosixPrincipal(int id, ByteString name) {
        this.id = id;
        this.name = name;
    }

    /** The name, or the id when the name is not known. */
    public String getName() {
        return name != null ? name.toString() : String.valueOf(id);
    }
}
