package com.mengniu.files.provider.remote;

/**
 * A value that IRemoteFileService passes across the binder.
 */
public final class ParcelableObject {
}
