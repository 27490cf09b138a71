// Stands in for libsu's ShellImpl (R8 name `a`): the shell process and its stdin, stdout and stderr.
package com.topjohnwu.superuser.internal;

import java.io.OutputStream;

import unnamed.ShellInputStream;

public final class a {
    public final Process x;
    public final OutputStream y;
    public final ShellInputStream X;
    public final ShellInputStream Y;

    public a(Process process) {
        this.x = process;
        this.y = process.getOutputStream();
        this.X = new ShellInputStream(process.getInputStream());
        this.Y = new ShellInputStream(process.getErrorStream());
    }
}
