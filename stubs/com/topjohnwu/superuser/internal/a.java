// Stands in for libsu's ShellImpl (kept under its obfuscated name): a shell process with its status and standard streams.
package com.topjohnwu.superuser.internal;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ShellInputStream;

public final class a {
    /** The shell's status; a negative value marks a shell that is no longer usable. */
    public int status = -1;
    /** The shell process. */
    public final Process process;
    /** Its standard input. */
    public final OutputStream stdin;
    /** Its standard output. */
    public final ShellInputStream stdout;
    /** Its standard error, which a close leaves open as libsu's does: a shell whose error pipe is closed dies at its first message. */
    public final InputStream stderr;

    public a(Process process) {
        this.process = process;
        this.stdin = process.getOutputStream();
        this.stdout = new ShellInputStream(process.getInputStream());
        this.stderr = new ShellInputStream(process.getErrorStream());
    }
}
