/*
 * Static helpers of unrelated kinds. They convert durations to nanoseconds, colour values between
 * sRGB, XYZ and L*, and bytes to hex, and test bit flags. copyAcrossProviders copies a file or
 * creates a directory between two file system providers, and checkOffsetAndCount validates an
 * okio-style range. None keeps state between calls.
 */
package unnamed;

import java8.nio.file.CopyOption;
import java8.nio.file.StandardOpenOption;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.spi.FileSystemProvider;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public abstract class PermissionUtil {
    /** The value in the unit as nanoseconds (kotlin.time's Int.toDuration). */
    public static long toDuration(int value, DurationUnit unit) {
        // TimeUnit.toNanos saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
        // For example, 3 seconds gives 3000000000.
        return DurationUnitKt.toTimeUnit(unit).toNanos(value);
    }

    /**
     * Each row gives X, Y or Z from linear R, G and B on a 0-100 scale; the middle row holds the
     * luminance weights.
     */
    public static final float[][] SRGB_TO_XYZ = {
        {0.41233895f, 0.35762064f, 0.18051042f}, {0.2126f, 0.7152f, 0.0722f}, {0.01932141f, 0.11916382f, 0.95034478f}};

    /** An sRGB component (0-255) as linear light (0-100). */
    public static float linearized(int rgbComponent) {
        float normalized = rgbComponent / 255.0f;
        // Piecewise sRGB curve: a straight line up to 0.04045, then a 2.4 power. For example, 255
        // gives 100 and 0 gives 0.
        return normalized <= 0.04045f ? normalized / 12.92f * 100.0f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4) * 100.0f;
    }

    /** The opaque grey of the given L*. */
    public static int argbFromLstar(float lstar) {
        // For example, L* 50 gives fy about 0.569 and Y about 18.4, and each channel comes out at
        // about 119, giving 0xff777777.
        float fy = (lstar + 16.0f) / 116.0f;
        float kappa = 24389.0f / 27.0f;
        float epsilon = 216.0f / 24389.0f;
        float cube = fy * fy * fy;
        // The cube rule above L* 8 and the linear rule below it meet at 8, where both give about
        // 0.008856.
        float yT = lstar > 8.0f ? cube : lstar / kappa;
        // Uses the same cut-over, tested on the cube against epsilon, for X and Z.
        float xzT = cube > epsilon ? cube : (116.0f * fy - 16.0f) / kappa;
        // Scaling X and Z by the reference white's 95.047 and 108.883 makes all three channels
        // equal, so the result is a neutral grey.
        return argbFromXyz(xzT * 95.047f, yT * 100.0f, xzT * 108.883f);
    }

    /** XYZ (0-100) as an opaque sRGB colour. */
    public static int argbFromXyz(float x, float y, float z) {
        int r = delinearized(3.2413774792388685f * x - 1.5376652402851851f * y - 0.49885366846268053f * z);
        int g = delinearized(-0.9691452513005321f * x + 1.8758853451067872f * y + 0.04156585616912061f * z);
        int b = delinearized(0.05562093689691305f * x - 0.20395524564742123f * y + 1.0571799111220335f * z);
        // delinearized clamps each channel to 0-255, so the shifted bytes never overlap, and alpha
        // is always 0xff.
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    private static int delinearized(float linear) {
        float normalized = linear / 100.0f;
        // Negative inputs take the linear branch, so Math.pow never sees a negative base.
        float d = normalized <= 0.0031308f ? normalized * 12.92f : 1.055f * (float) Math.pow(normalized, 1.0 / 2.4) - 0.055f;
        // Out-of-range light clamps: negative values give 0, and values above 100 give 255.
        return Math.max(0, Math.min(255, Math.round(d * 255.0f)));
    }

    /** Lower-case hexadecimal digits of the bytes, two per byte. */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xF removes the sign extension of negative bytes. For example, {0x0a,
            // -1} gives "0aff".
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }

    public static boolean hasFlag(long value, long flag) {
        // True when any bit of flag is set in value, not only when all are; flag 0 always gives
        // false.
        return (value & flag) != 0;
    }

    /**
     * Copies a file or makes a directory at target on another provider: an existing target is
     * replaced only with REPLACE_EXISTING, and the progress listener gets the bytes copied.
     */
    public static void copyAcrossProviders(ContentUri source, ContentUri target, CopyOption... options) throws java.io.IOException {
        com.mengniu.files.provider.common.CopyOptionFlags flags = Checks.parseCopyOptions(options);
        FileSystemProvider sourceProvider = FileProviders.providerOf(source);
        FileSystemProvider targetProvider = FileProviders.providerOf(target);
        // Deletes the target first so that CREATE_NEW and createDirectory below do not meet an
        // existing file. Without REPLACE_EXISTING, an existing target makes them fail.
        if (flags.replaceExisting) {
            try {
                targetProvider.delete(target);
            } catch (Exception e) {
                if (!(e instanceof java8.nio.file.NoSuchFileException)) {
                    // Precise rethrow: only IOException or unchecked exceptions can reach this
                    // point, so the throws clause still covers e.
                    throw e;
                }
            }
        }
        // A directory source gives an empty directory at the target; its contents are not copied.
        if (sourceProvider.readAttributes(source, BasicFileAttributes.class).isDirectory()) {
            targetProvider.createDirectory(target);
            return;
        }
        long copied = 0;
        try (java.io.InputStream input = sourceProvider.newInputStream(source);
             java.io.OutputStream output = targetProvider.newOutputStream(target, StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE)) {
            byte[] buffer = new byte[8192];
            int count;
            // Reads in 8192-byte chunks, and copied counts only the bytes actually written.
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
                copied += count;
            }
        }
        // Reports once, after both streams have closed, with the total. Nothing is reported for a
        // directory or when the copy throws.
        if (flags.progressListener != null) {
            flags.progressListener.invoke(copied);
        }
    }

    /** okio's checkOffsetAndCount: offset and byteCount must lie within size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // Or-ing offset and byteCount catches either one being negative in a single test, and size
        // - offset avoids overflowing offset + byteCount. For example, size 10, offset 4 and
        // byteCount 7 fail because 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
