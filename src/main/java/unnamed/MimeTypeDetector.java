/*
 * Lowercases the extension with the root locale before asking Android's MimeTypeMap, so JPG and
 * jpg match alike. An unknown extension becomes application/octet-stream, wrapped in a MimeType.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import com.mengniu.files.file.MimeType;

import java.util.Locale;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class MimeTypeDetector {
    /** The MIME type of a file extension, application/octet-stream when it is unknown. */
    public static MimeType fromExtension(String extension) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return new MimeType(type != null ? type : "application/octet-stream");
    }
}
