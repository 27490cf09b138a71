/*
 * Holds one inotify event; name is null for events on the watched directory itself, such as
 * IN_DELETE_SELF and IN_IGNORED, and the local Syscall always sets cookie to zero.
 */
package com.mengniu.files.provider.linux.syscall;

import com.mengniu.files.provider.common.ByteString;

/**
 * One inotify event: the watch, what happened, and the name in the watched directory, if any.
 */
public final class StructInotifyEvent {
    public final int wd;
    public final int mask;
    public final int cookie;
    public final ByteString name;

    public StructInotifyEvent(int wd, int mask, int cookie, ByteString name) {
        this.wd = wd;
        this.mask = mask;
        this.cookie = cookie;
        this.name = name;
    }
}
