/*
 * Folders are answered from the attributes alone. For files only the last path component is read,
 * and the text after its last dot is looked up first as written, then lowercased.
 */
package unnamed;

import com.mengniu.files.file.MimeType;

import java.util.Locale;
import java8.nio.file.attribute.BasicFileAttributes;

/**
 * The MIME type of a path: a folder's, else the one its extension names (MimeTypes), else
 * application/octet-stream.
 */
public abstract class MimeDetector {
    public static String detect(ContentUri path, BasicFileAttributes attributes) {
        if (attributes.isDirectory()) {
            return MimeType.DIRECTORY;
        }
        // A path with no file name is treated as an empty name and ends as
        // application/octet-stream.
        ContentUri fileName = path.getFileName();
        String name = fileName != null ? fileName.toString() : "";
        // The last dot wins, so archive.tar.gz looks up gz.
        int dot = name.lastIndexOf('.');
        if (dot != -1) {
            String extension = name.substring(dot + 1);
            Object type = MimeTypes.mimeTypesByExtension.get(extension);
            if (type == null) {
                type = MimeTypes.mimeTypesByExtension.get(extension.toLowerCase(Locale.ROOT));
            }
            if (type != null) {
                return (String) type;
            }
        }
        return "application/octet-stream";
    }
}
