/*
 * Wraps attributes received from another process and exposes them unchanged through a public final
 * field; it adds no behaviour of its own.
 */
package unnamed;

import com.mengniu.files.provider.remote.ParcelableFileAttributes;

/**
 * The file attribute view over attributes that came across the binder (TransformFunction case 9).
 */
public final class ParcelFileAttributeView {
    public final ParcelableFileAttributes attributes;

    public ParcelFileAttributeView(ParcelableFileAttributes attributes) {
        this.attributes = attributes;
    }
}
