// Stands in for libsu's ShellImpl (kept under its obfuscated name): a shell process with its status and standard streams.
package com.topjohnwu.superuser.internal;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ShellInputStream;

public final class a {
    /** The shell's status; a negative value marks a shell that is no longer usable. */
    public int d = -1;
    /** The shell process. */
    public final Process x;
    /** Its standard input. */
    public final OutputStream y;
    /** Its standard output. */
    public final ShellInputStream X;
    /** Its standard error, which a close leaves open as libsu's does: a shell whose error pipe is closed dies at its first message. */
    public final InputStream Y;

    public a(Process process) {
        this.x = process;
        this.y = process.getOutputStream();
        this.X = new ShellInputStream(process.getInputStream());
        this.Y = new ShellInputStream(process.getErrorStream());
    }
}
