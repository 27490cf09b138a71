/*
 * Basic attributes of a content URI built from its time, MIME type and size, with the URI as file
 * key; whether it is a directory rests on the MIME type alone.
 */
package com.mengniu.files.provider.content;

import android.net.Uri;

import java.nio.file.attribute.FileTime;

import com.mengniu.files.file.MimeType;

import java8.nio.file.attribute.BasicFileAttributes;

/**
 * Basic attributes of a content URI: its MIME type and size.
 */
public final class ContentFileAttributes implements BasicFileAttributes {
    public final FileTime lastModifiedTime;
    public final String mimeType;
    public final long size;
    public final Uri uri;

    public ContentFileAttributes(FileTime lastModifiedTime, String mimeType, long size, Uri uri) {
        this.lastModifiedTime = lastModifiedTime;
        this.mimeType = mimeType;
        this.size = size;
        this.uri = uri;
    }

    @Override
    public FileTime lastModifiedTime() {
        return lastModifiedTime;
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public boolean isRegularFile() {
        // Anything not of the directory MIME type counts as a regular file, including a null or
        // unknown type.
        return !isDirectory();
    }

    @Override
    public boolean isDirectory() {
        return MimeType.DIRECTORY.equals(mimeType);
    }

    @Override
    public Object fileKey() {
        return uri;
    }
}
