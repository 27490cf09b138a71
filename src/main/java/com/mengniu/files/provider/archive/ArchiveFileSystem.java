package com.mengniu.files.provider.archive;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.ContentUri;
import unnamed.FileIo;
import unnamed.UriPath;

/**
 * The file system of one archive: the path of the archive file whose entries it lists. The
 * archive is read as a zip with java.util.zip.
 */
public class ArchiveFileSystem {
    public final ContentUri archiveFile;

    public ArchiveFileSystem(ContentUri archiveFile) {
        this.archiveFile = archiveFile;
    }

    /** The archive's root directory, "archive://" and the archive file's encoded URI. */
    public ArchivePath getRootDirectory() {
        String root = "archive://" + URLEncoder.encode(archiveFile.toUri().toString(), StandardCharsets.UTF_8);
        return new ArchiveEntryPath(this, new UriPath(root, true, new ArrayList<>()));
    }

    /**
     * Writes every entry of the archive below the directory, creating the folders they name; a
     * file that exists there is overwritten.
     */
    public void extractTo(ContentUri directory) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(FileIo.newInputStream(archiveFile))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                ContentUri target = directory.resolve(entry.getName()).normalize();
                if (!target.startsWith(directory) || target.equals(directory)) {
                    throw new IOException("Archive entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    createDirectories(target);
                    continue;
                }
                createDirectories(target.getParent());
                try (OutputStream out = FileIo.newOutputStream(target)) {
                    zip.transferTo(out);
                }
            }
        }
    }

    private static void createDirectories(ContentUri directory) throws IOException {
        if (FileIo.exists(directory)) {
            return;
        }
        createDirectories(directory.getParent());
        FileIo.createDirectory(directory);
    }
}
