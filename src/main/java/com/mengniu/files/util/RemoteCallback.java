package com.mengniu.files.util;

/**
 * A callback that IRemoteFileService's asynchronous calls take and return across the binder.
 */
public final class RemoteCallback {
}
