/*
 * Binds a content path to the "basic" attribute view name; it holds the path and no attributes of
 * its own.
 */
package com.mengniu.files.provider.content;

import java8.nio.file.attribute.FileAttributeView;

/**
 * The basic attribute view of a content path.
 */
public final class ContentFileAttributeView implements FileAttributeView {
    public final ContentPath path;

    public ContentFileAttributeView(ContentPath path) {
        this.path = path;
    }

    @Override
    public String name() {
        return "basic";
    }
}
