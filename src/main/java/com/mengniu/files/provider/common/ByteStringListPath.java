/*
 * Extends byte-string paths with access to their list of names and a factory for paths of the same
 * kind; resolve narrows resolvePath's result to this type.
 */
package com.mengniu.files.provider.common;

import java.util.List;

import unnamed.ContentUri;

/**
 * A path kept as a list of byte-string names, which can make paths of its own file system.
 */
public interface ByteStringListPath extends ByteStringPath {
    List<ByteString> getSegments();

    boolean isEmpty();

    ByteStringListPath createPath(ByteString path);

    default ByteStringListPath resolve(ContentUri other) {
        // The cast holds only when resolvePath returns a ByteStringListPath; otherwise it throws
        // ClassCastException.
        return (ByteStringListPath) resolvePath(other);
    }
}
