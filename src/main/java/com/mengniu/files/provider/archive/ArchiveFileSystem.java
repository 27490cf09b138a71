package com.mengniu.files.provider.archive;

import unnamed.ContentUri;

/**
 * The file system of one archive: the path of the archive file whose entries it lists.
 */
public class ArchiveFileSystem {
    public final ContentUri archiveFile;

    public ArchiveFileSystem(ContentUri archiveFile) {
        this.archiveFile = archiveFile;
    }
}
