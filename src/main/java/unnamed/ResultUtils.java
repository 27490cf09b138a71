/*
 * Unrelated static helpers for Kotlin results, HTTP cache headers, sets, byte packing, curve
 * weights and stream copying. The two copy methods differ: copyStream reports every piece read and
 * returns the total, while copy throttles its reports by time and returns nothing.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Result;
import kotlin.jvm.functions.Function1;
import okhttp3.CacheControl;
import okhttp3.Headers;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class ResultUtils {
    /** Rethrows the exception of a failed kotlin.Result value; other values pass. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw sneaky(((Result.Failure) result).exception);
        }
    }

    /** okhttp's CacheControl of the headers. */
    public static CacheControl fromHeaders(Headers headers) {
        return CacheControl.parse(headers);
    }

    /**
     * Rethrows t unchanged by way of erasure and never returns; the RuntimeException return type
     * lets callers write throw sneaky(...) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /** Kotlin's mutableSetOf(vararg): a LinkedHashSet of the elements. */
    public static Set mutableSetOf(Object[] elements) {
        // Duplicates keep their first position, so [a, b, a] gives [a, b].
        return new LinkedHashSet(Arrays.asList(elements));
    }

    /** kotlin.ResultKt.createFailure: the kotlin.Result value of a failure. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /**
     * Same result as mutableSetOf, but sized to the array and without building a list view.
     */
    public static java.util.Set toSet(Object[] elements) {
        java.util.Set set = new java.util.LinkedHashSet(elements.length);
        java.util.Collections.addAll(set, elements);
        return set;
    }

    /** Bouncy Castle's Pack.intToBigEndian: n as four big-endian bytes at offset. */
    public static void putInt(byte[] bytes, int n, int offset) {
        org.bouncycastle.util.Pack.intToBigEndian(n, bytes, offset);
    }

    /** Bouncy Castle's WNafUtil.getNafWeight: the number of non-zero digits of the NAF of k. */
    public static int getWeight(java.math.BigInteger k) {
        return org.bouncycastle.math.ec.WNafUtil.getNafWeight(k);
    }

    /** Fails with NullPointerException when the curve is missing. */
    public static void validate(Object curve) {
        java.util.Objects.requireNonNull(curve);
    }

    /**
     * Copies in to out in 8 KiB pieces, telling listener each piece's byte count (as a Long); size is
     * the expected total and does not limit the copy.
     */
    public static long copyStream(java.io.InputStream in, java.io.OutputStream out, long size,
            Function1 listener) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int count;
        // read can return fewer than 8192 bytes, so only count bytes are written and reported.
        // With full reads, 20000 bytes arrive as 8192, 8192 and 3616, and 20000 is returned.
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            total += count;
            if (listener != null) {
                // The listener gets each piece's count, not the running total.
                listener.invoke(Long.valueOf(count));
            }
        }
        return total;
    }

    /**
     * Copies source to its end into target. listener, when given, is told the bytes copied since
     * its last call (as a Long), at most once per intervalMillis, and the rest at the end.
     */
    public static void copy(java.nio.channels.ReadableByteChannel source, java.nio.channels.WritableByteChannel target,
            long intervalMillis, kotlin.jvm.functions.Function1 listener) throws java.io.IOException {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(8192);
        long unreported = 0;
        long lastReport = System.currentTimeMillis();
        // Only -1 ends the copy; a read of zero bytes just loops again.
        while (source.read(buffer) != -1) {
            buffer.flip();
            // write may take only part of the buffer, so it repeats until the buffer is empty, and
            // unreported adds what was actually written.
            while (buffer.hasRemaining()) {
                unreported += target.write(buffer);
            }
            // clear readies the flipped buffer for the next read.
            buffer.clear();
            long now = System.currentTimeMillis();
            // Time is checked once per buffer. With intervalMillis 0 every buffer is reported.
            // With 1000, a fast copy reports about once a second, summing many buffers.
            if (listener != null && now - lastReport >= intervalMillis) {
                listener.invoke(Long.valueOf(unreported));
                unreported = 0;
                lastReport = now;
            }
        }
        // Sends what was written since the last report, so all reported values add up to the bytes
        // copied.
        if (listener != null && unreported > 0) {
            listener.invoke(Long.valueOf(unreported));
        }
    }
}
