/*
 * Static helpers, mostly thin wrappers. The three resolver helpers reach the application's
 * ContentResolver through ParcelClassLoader and turn every failure into a ResolverException, so
 * callers handle one exception type. The key-event helpers and getDrawable delegate to the
 * platform, and readBytes and listOf delegate to the Java library.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import com.mengniu.files.provider.content.resolver.ResolverException;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Pair;

/**
 * Shared static helpers merged into one holder; StyledText extends it.
 */
public abstract class Pairs {
    public static Pair of(Object first, Object second) {
        return new Pair(first, second);
    }

    public static InputStream openInputStream(Uri uri, String mode) throws ResolverException {
        // Any failure, including the FileNotFoundException thrown just below for a null
        // descriptor, is caught and wrapped in ResolverException with it as the cause.
        try {
            AssetFileDescriptor descriptor = ParcelClassLoader.getContentResolver()
                .openAssetFileDescriptor(uri, mode);
            if (descriptor == null) {
                throw new FileNotFoundException("ContentResolver.openAssetFileDescriptor() with " + uri
                    + " returned null");
            }
            // The descriptor is not closed here; the caller owns the returned stream.
            return descriptor.createInputStream();
        } catch (Exception e) {
            throw new ResolverException(e);
        }
    }

    public static OutputStream openOutputStream(Uri uri, String mode) throws ResolverException {
        OutputStream stream;
        try {
            // The mode string is passed through unchanged, so its meaning is left to the provider.
            stream = ParcelClassLoader.getContentResolver().openOutputStream(uri, mode);
        } catch (Exception e) {
            throw new ResolverException(e);
        }
        // The null check sits outside the try, so this case raises a ResolverException with only a
        // message and no wrapped cause.
        if (stream == null) {
            throw new ResolverException("ContentResolver.openOutputStream() with " + uri + " returned null");
        }
        return stream;
    }

    public static String getType(Uri uri) throws ResolverException {
        try {
            // ContentResolver.getType returns null for an unknown type, and that null is passed on
            // unchanged; only thrown exceptions are wrapped.
            return ParcelClassLoader.getContentResolver().getType(uri);
        } catch (Exception e) {
            throw new ResolverException(e);
        }
    }

    /** AppCompatResources.getDrawable. */
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int resId) {
        // Calls the platform Context.getDrawable directly, so a missing resource throws instead of
        // returning null.
        return context.getDrawable(resId);
    }

    /** Kotlin's listOf(element): a one-element list. */
    public static java.util.List listOf(Object element) {
        // The list is immutable, and a null element is allowed.
        return java.util.Collections.singletonList(element);
    }

    /** ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy: from API 28 the platform does it, so nothing is consumed here. */
    public static boolean preDispatchKeyEvent(android.view.View root, android.view.KeyEvent event) {
        // Always false; root and event are ignored.
        return false;
    }

    /** KeyEventDispatcher.dispatchKeyEvent: from API 28 the component's own dispatch handles the event. */
    public static boolean dispatchKeyEvent(ComponentOwner component, android.view.View root, android.view.Window.Callback callback, android.view.KeyEvent event) {
        // Without a component, the event counts as not handled.
        if (component == null) {
            return false;
        }
        return component.superDispatchKeyEvent(event);
    }

    /** Kotlin's InputStream.readBytes: everything left in the stream. */
    public static byte[] readBytes(java.io.InputStream input) throws java.io.IOException {
        // Reads until end of stream and leaves the stream open for the caller to close.
        return input.readAllBytes();
    }
}
