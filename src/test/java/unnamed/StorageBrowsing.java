/*
 * Shared check that a network storage test calls with the storage's root path and the local folder
 * its server serves. It works only through FileIo and then verifies each effect directly on the
 * served files. The caller must first put a.txt, holding data, in that folder and nothing else.
 * newName must not already exist there, and c.txt must not exist either.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.nio.file.DirectoryStream;

/** The browsing that every network storage must do, through FileIo on its path, checked against the served folder. */
final class StorageBrowsing {
    /**
     * The root lists only a.txt and reads it as data; a file written under newName is renamed to c.txt, has its size
     * and content on the server, and is deleted.
     */
    static void assertListsReadsWritesRenamesAndDeletes(ContentUri root, File served, String data, String newName)
            throws Exception {
        List<String> names = new ArrayList<>();
        // The listing stream is closed before any later step. Names are kept in listing order.
        try (DirectoryStream entries = FileIo.newDirectoryStream(root)) {
            for (ContentUri entry : entries) {
                names.add(entry.getFileName().toString());
            }
        }
        // Comparing against a one-element list means any extra entry, such as a file left over
        // from an earlier run, fails here.
        assertEquals(Collections.singletonList("a.txt"), names);
        assertArrayEquals(data.getBytes(StandardCharsets.UTF_8), FileIo.readAllBytes(root.resolve("a.txt")));

        // Closing the stream at the end of the try block completes the upload before the move is
        // attempted.
        try (OutputStream out = FileIo.newOutputStream(root.resolve(newName))) {
            out.write("written".getBytes(StandardCharsets.UTF_8));
        }
        FileIo.move(root.resolve(newName), root.resolve("c.txt"));
        // 7 is the length of "written" in UTF-8 bytes.
        assertEquals(7, FileIo.readBasicAttributes(root.resolve("c.txt")).size());
        assertArrayEquals("written".getBytes(StandardCharsets.UTF_8),
                Files.readAllBytes(new File(served, "c.txt").toPath()));
        // The rename must leave no file behind under the old name.
        assertFalse(new File(served, newName).exists());

        FileIo.delete(root.resolve("c.txt"));
        assertFalse(new File(served, "c.txt").exists());
    }
}
