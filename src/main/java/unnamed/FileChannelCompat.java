/*
 * Wraps a ParcelFileDescriptor's FileChannel, taken from an auto-closing stream, in a
 * ChannelWrapper, so closing the channel also closes the descriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import java8.nio.channels.SeekableByteChannel;
import kotlin.reflect.KClass;

public abstract class FileChannelCompat {
    /**
     * A file channel over the descriptor: read-only for mode "r", else writable. Closing the
     * channel closes the descriptor.
     */
    public static SeekableByteChannel fromFileDescriptor(KClass type, ParcelFileDescriptor descriptor, String mode) {
        // Any mode other than exactly r, such as rw or w, takes the output-stream branch. The type
        // argument is not read.
        if (mode.equals("r")) {
            return new ChannelWrapper(new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel());
        }
        return new ChannelWrapper(new ParcelFileDescriptor.AutoCloseOutputStream(descriptor).getChannel());
    }
}
