/*
 * Holds the immutable title and message pair that the error dialog shows.
 */
package com.mengniu.files.filejob;

/**
 * What the file job error dialog shows: the error's title and message.
 */
public final class FileJobErrorState {
    public final CharSequence title;
    public final CharSequence message;

    public FileJobErrorState(CharSequence title, CharSequence message) {
        this.title = title;
        this.message = message;
    }
}
