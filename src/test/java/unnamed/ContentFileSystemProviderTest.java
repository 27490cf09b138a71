package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java8.nio.file.NoSuchFileException;
import java8.nio.file.attribute.BasicFileAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentFileSystemProviderTest {
    /** Serves one document, "doc", from a temporary file. */
    public static final class DocsProvider extends ContentProvider {
        public static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return uri.getPath().equals("/doc") ? "text/plain" : null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().equals("/doc")) {
                cursor.addRow(new Object[] {file.length()});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            if (!uri.getPath().equals("/doc")) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void readsContentDocumentAndReportsMissingOne() throws Exception {
        DocsProvider.file = File.createTempFile("doc", ".txt");
        DocsProvider.file.deleteOnExit();
        Files.write(DocsProvider.file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(DocsProvider.class, "test.docs");
        ContentFileSystemProvider provider = ContentFileSystemProvider.INSTANCE;

        ContentUri path = provider.getPath(URI.create("content://test.docs/doc"));
        assertEquals("content://test.docs/doc", path.getFileName().toString());
        try (InputStream in = provider.newInputStream(path)) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals(5L, provider.readAttributes(path, BasicFileAttributes.class).size());

        ContentUri missing = provider.getPath(URI.create("content://test.docs/missing"));
        assertThrows(NoSuchFileException.class, () -> provider.newInputStream(missing));
        assertThrows(NoSuchFileException.class, () -> provider.readAttributes(missing, BasicFileAttributes.class));
    }
}
