/*
 * Holds one directory entry as readdir returns it; the local Syscall fills only d_name and leaves
 * the numeric fields zero.
 */
package com.mengniu.files.provider.linux.syscall;

import com.mengniu.files.provider.common.ByteString;

/**
 * One directory entry as readdir returns it.
 */
public final class StructDirent {
    public final long d_ino;
    public final long d_off;
    public final int d_reclen;
    public final int d_type;
    public final ByteString d_name;

    public StructDirent(long d_ino, long d_off, int d_reclen, int d_type, ByteString d_name) {
        this.d_ino = d_ino;
        this.d_off = d_off;
        this.d_reclen = d_reclen;
        this.d_type = d_type;
        this.d_name = d_name;
    }
}
