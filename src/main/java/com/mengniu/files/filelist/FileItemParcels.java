/*
 * Writes a file count and then, for each file, its URI string and MIME type into a Parcel. A
 * reader must read the same fields in the same order.
 */
package com.mengniu.files.filelist;

import android.os.Parcel;

import com.mengniu.files.file.FileItem;

/**
 * Writes files into the parcels of dialog arguments: the path's URI and the MIME type.
 */
public final class FileItemParcels {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private FileItemParcels() {
    }

    public static void write(Parcel parcel, FileItem item) {
        parcel.writeString(item.path.toUri().toString());
        parcel.writeString(item.mimeType);
    }

    public static void write(Parcel parcel, FileItemSet items) {
        // The count goes first, so a reader knows how many pairs follow. An empty set writes just
        // 0.
        parcel.writeInt(items.items.size());
        for (FileItem item : items) {
            write(parcel, item);
        }
    }
}
