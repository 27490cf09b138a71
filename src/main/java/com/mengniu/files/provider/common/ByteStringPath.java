/*
 * Marks a ContentUri whose whole path is also available as one ByteString.
 */
package com.mengniu.files.provider.common;

import unnamed.ContentUri;

/**
 * A path whose names are byte strings.
 */
public interface ByteStringPath extends ContentUri {
    ByteString getByteString();
}
