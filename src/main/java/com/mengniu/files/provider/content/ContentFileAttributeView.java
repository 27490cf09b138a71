package com.mengniu.files.provider.content;

import unnamed.AttributeView;

/**
 * The basic attribute view of a content path.
 */
public final class ContentFileAttributeView implements AttributeView {
    public final ContentPath path;

    public ContentFileAttributeView(ContentPath path) {
        this.path = path;
    }

    @Override
    public String name() {
        return "basic";
    }
}
