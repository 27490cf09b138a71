/*
 * Wraps a uid and optional name as a java.nio UserPrincipal; getName gives the name, or the uid in
 * decimal when the name is null, e.g. "0".
 */
package com.mengniu.files.provider.common;

import java.nio.file.attribute.UserPrincipal;

/**
 * A POSIX user: its uid and, when known, its name.
 */
public final class PosixUser implements UserPrincipal {
    public final int id;
    public final ByteString name;

    public PosixUser(int id, ByteString name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getName() {
        return name != null ? name.toString() : Integer.toString(id);
    }
}
