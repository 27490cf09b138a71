/*
 * Creates the fetcher for an image request. The kind fixed at construction chooses which input
 * type the factory handles. The uri-based kinds return null when the uri is not one they serve,
 * and the other kinds always build a fetcher by casting the input to their type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class LoaderFactory implements FetcherFactory
{
    public final int kind;

    public LoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final FetchSource create(final Object o, final DataContext context, final LoaderRef loader) {
        final int kind = this.kind;
        FetchSource source = null;
        switch (kind) {
            // Kind 0 accepts a Uri only when UriChecks.isSupported approves it, and then builds a
            // UriFetcher with mode 0.
            case 0: {
                final Uri uri = (Uri)o;
                if (UriChecks.isSupported(uri)) {
                    source = new UriFetcher(uri, context, 0);
                }
                return source;
            }
            case 1: {
                // The last ValueFetcher argument tags the input type: 0 for Bitmap, 1 for
                // ByteBuffer, 2 for Drawable.
                return new ValueFetcher((Bitmap)o, context, 0);
            }
            case 2: {
                return new ValueFetcher((ByteBuffer)o, context, 1);
            }
            // Kind 3 handles only the content scheme. For example, a file uri returns null here.
            case 3: {
                final Uri uri = (Uri)o;
                if (Objects2.areEqual(uri.getScheme(), "content")) {
                    source = new ContentUriFetcher(uri, context);
                }
                return source;
            }
            case 4: {
                return new ValueFetcher((Drawable)o, context, 2);
            }
            case 5: {
                return new FileFetcher((File)o);
            }
            case 6: {
                // getClass serves as a null check, throwing NullPointerException for a null
                // context before any fetcher is built.
                context.getClass();
                // The callback receives this factory and the raw input.
                return new ValueFetcher(context, new NotifierCallback(this, o));
            }
            case 7: {
                context.getClass();
                return new SourceFetcher(context, new DeferredSource(this, o));
            }
            // Any kind not matched above handles android.resource uris, building a UriFetcher with
            // mode 1 instead of 0.
            default: {
                final Uri uri = (Uri)o;
                if (Objects2.areEqual(uri.getScheme(), "android.resource")) {
                    source = new UriFetcher(uri, context, 1);
                }
                return source;
            }
        }
    }
}
