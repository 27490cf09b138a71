/*
 * A base for archive paths that holds only the ArchiveFileSystem shared by every path of one
 * archive, and leaves all ContentUri methods to subclasses.
 */
package com.mengniu.files.provider.archive;

import unnamed.ContentUri;

/**
 * A path inside an archive file; its file system knows the archive it reads.
 */
public abstract class ArchivePath implements ContentUri {
    public final ArchiveFileSystem archiveFileSystem;

    protected ArchivePath(ArchiveFileSystem archiveFileSystem) {
        this.archiveFileSystem = archiveFileSystem;
    }
}
