/*
 * Carries a connection test's status as one of four int codes, with the error that goes with
 * FAILED.
 */
package com.mengniu.files.storage;

/**
 * Where a server edit screen's connection test stands: not run, connecting, connected, or failed with the server's
 * error.
 */
public class ServerConnectState {
    public static final int IDLE = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int FAILED = 3;

    public final int status;
    /**
     * onServerState calls methods on the error for FAILED, so a FAILED state needs a non-null
     * error.
     */
    public final Throwable error;

    public ServerConnectState(int status, Throwable error) {
        this.status = status;
        this.error = error;
    }
}
