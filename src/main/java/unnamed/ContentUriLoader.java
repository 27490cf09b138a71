/*
 * Reads a whole file through the provider that owns its URI and returns the bytes decoded as UTF-8
 * text. It is a Kotlin Function0, so the read can be run as a blocking block.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function0;

/**
 * Blocking loads of a file, told apart by kind. 0: the text of the file (UTF-8), as a private key file is read for
 * the SFTP form.
 */
public final class ContentUriLoader implements Function0 {
    public final ContentUri uri;
    public final int kind;

    public ContentUriLoader(ContentUri uri, int kind) {
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The try-with-resources closes the stream even when reading fails.
        try (InputStream input = FileProviders.providerOf(uri).newInputStream(uri)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The 8192-byte buffer only sets the chunk size; a read may return fewer bytes, and
            // only count bytes are copied each time.
            byte[] buffer = new byte[8192];
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The IOException is rethrown unchanged, not wrapped, so callers see the original
            // exception although invoke declares none.
            throw ContentUriLoader.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
