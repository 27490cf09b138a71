package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URI;

import java8.nio.file.StandardOpenOption;
import java8.nio.file.spi.FileSystemProvider;
import org.junit.Test;

public class EmptyPathTest {
    @Test
    public void emptyPathOnlyLendsItsFileSystemWhoseProviderRecordsReadOptions() throws Exception {
        ErrorHolder holder = new ErrorHolder();
        EmptyPath path = new EmptyPath(holder);
        assertThrows(AssertionError.class, path::getParent);
        assertThrows(NullPointerException.class, () -> path.resolve(null));
        assertThrows(AssertionError.class, () -> path.compareTo(path));

        FileSystemProvider provider = path.getFileSystem().provider();
        try (InputStream in = provider.newInputStream(path, StandardOpenOption.READ)) {
            assertTrue(in instanceof PlaceholderInputStream);
            assertEquals(-1, in.read());
        }
        assertArrayEquals(new Object[] {StandardOpenOption.READ}, (Object[]) holder.stream);

        assertThrows(AssertionError.class, provider::getScheme);
        assertThrows(AssertionError.class, () -> provider.delete(path));
        assertThrows(NullPointerException.class, () -> provider.delete(null));
        assertThrows(AssertionError.class, () -> provider.getPath(URI.create("file:///")));
    }
}
