/*
 * Reads one archive file as a zip stream and builds entry paths whose root encodes that archive's
 * URI. topLevelNames and extractTo each open a fresh stream and walk every entry once.
 * topLevelNames collects the first name of each entry. extractTo writes each entry under the
 * target its first name maps to and creates missing folders on the way.
 */
package com.mengniu.files.provider.archive;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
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

    /** The first names of the archive's entries, each once. */
    public Set<String> topLevelNames() throws IOException {
        Set<String> names = new LinkedHashSet<>();
        try (ZipInputStream zip = new ZipInputStream(FileIo.newInputStream(archiveFile))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // A split with limit 2 keeps what comes before the first slash: "dir/a.txt" and
                // "dir/" both add "dir", and a top-level file adds its own name. The LinkedHashSet
                // keeps first-seen order and drops repeats.
                names.add(entry.getName().split("/", 2)[0]);
            }
        }
        return names;
    }

    /**
     * Writes the entries of the archive below the directory, each top-level entry to its target in
     * the map (left out when it has none), creating the folders they name; a file that exists
     * there is overwritten.
     */
    public void extractTo(ContentUri directory, Map<String, ContentUri> targets) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(FileIo.newInputStream(archiveFile))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String[] names = entry.getName().split("/", 2);
                ContentUri top = targets.get(names[0]);
                if (top == null) {
                    continue;
                }
                // The rest of the name resolves under the mapped target; e.g. "dir/sub/a.txt" with
                // dir mapped to /out/x gives /out/x/sub/a.txt. Normalizing folds any ".." first,
                // so the check below sees where the entry really lands.
                ContentUri target = (names.length > 1 && !names[1].isEmpty() ? top.resolve(names[1]) : top).normalize();
                // An entry landing outside directory, or on directory itself, aborts the whole
                // extraction with an IOException; entries already written stay.
                if (!target.startsWith(directory) || target.equals(directory)) {
                    throw new IOException("Archive entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    createDirectories(target);
                    continue;
                }
                // The entry's parent chain is made first so the output stream has a folder to open
                // in.
                createDirectories(target.getParent());
                try (OutputStream out = FileIo.newOutputStream(target)) {
                    // ZipInputStream reads only to the end of the current entry, so this copies
                    // exactly that entry's bytes.
                    zip.transferTo(out);
                }
            }
        }
    }

    /**
     * Walks up to the nearest existing folder, then creates each missing one on the way back down,
     * outermost first.
     */
    private static void createDirectories(ContentUri directory) throws IOException {
        if (FileIo.exists(directory)) {
            return;
        }
        createDirectories(directory.getParent());
        FileIo.createDirectory(directory);
    }
}
