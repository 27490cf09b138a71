/*
 * Builds a real folder with two files and a subfolder. It lists the folder through the FileIo
 * directory stream from a file: URI path and checks each entry's name and parent. Then it reads
 * one file back through a FileIo input stream.
 */
package com.mengniu.files.provider.linux;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.nio.file.DirectoryStream;
import java8.nio.file.Paths;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.ContentUri;
import unnamed.FileIo;

public class LinuxFileSystemProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsAFolderAndReadsAFileThroughFileIo() throws Exception {
        File dir = folder.newFolder("dir");
        Files.write(new File(dir, "a.txt").toPath(), "local data".getBytes(StandardCharsets.UTF_8));
        // An empty file must still be listed.
        Files.write(new File(dir, "b.txt").toPath(), new byte[0]);
        // A subfolder should be listed alongside plain files.
        new File(dir, "sub").mkdir();
        // A file: URI of the app's paths gives a path of the local provider.
        ContentUri path = Paths.INSTANCE.getPath(dir.toURI());

        List<String> names = new ArrayList<>();
        try (DirectoryStream entries = FileIo.newDirectoryStream(path)) {
            for (ContentUri entry : entries) {
                names.add(entry.getFileName().toString());
                // Every entry must resolve back to the listed folder as its parent.
                assertEquals(path, entry.getParent());
            }
        }
        // Sorting makes the comparison independent of directory listing order.
        Collections.sort(names);
        assertEquals(List.of("a.txt", "b.txt", "sub"), names);

        try (InputStream in = FileIo.newInputStream(path.resolve("a.txt"))) {
            assertArrayEquals("local data".getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }
    }
}
