/*
 * Holds selected files in a LinkedHashSet, which keeps insertion order and uses FileItem's path
 * equality to keep out duplicates.
 */
package com.mengniu.files.filelist;

import com.mengniu.files.file.FileItem;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * The selected files, in selection order.
 */
public final class FileItemSet implements Iterable<FileItem> {
    public final LinkedHashSet<FileItem> items = new LinkedHashSet<>();

    public boolean add(FileItem item) {
        // Returns false when an item with the same path is already present, and the existing item
        // is kept.
        return items.add(item);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public Iterator<FileItem> iterator() {
        return items.iterator();
    }
}
