/*
 * Names a group for java.nio's GroupPrincipal by its name when one was given, else by its gid in
 * decimal; e.g. gid 1000 with no name gives "1000".
 */
package com.mengniu.files.provider.common;

import java.nio.file.attribute.GroupPrincipal;

/**
 * A POSIX group: its gid and, when known, its name.
 */
public final class PosixGroup implements GroupPrincipal {
    public final int id;
    public final ByteString name;

    public PosixGroup(int id, ByteString name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getName() {
        return name != null ? name.toString() : Integer.toString(id);
    }
}
