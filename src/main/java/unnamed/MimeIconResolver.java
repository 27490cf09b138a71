/*
 * Each constant carries one drawable. resolve checks the type's top-level prefix in the order
 * image, video, audio, text, then five exact archive types, and falls back to the plain file icon.
 */
package unnamed;

import com.mengniu.files.R;
import com.mengniu.files.file.MimeType;

/**
 * The type icons of files, chosen by the MIME type's kind.
 */
public enum MimeIconResolver {
    IMAGE(R.drawable.file_image_icon),
    VIDEO(R.drawable.file_video_icon),
    AUDIO(R.drawable.file_audio_icon),
    TEXT(R.drawable.file_text_icon),
    ARCHIVE(R.drawable.file_archive_icon),
    GENERIC(R.drawable.file_icon);

    public final int iconRes;

    MimeIconResolver(int iconRes) {
        this.iconRes = iconRes;
    }

    public static MimeIconResolver resolve(MimeType mimeType) {
        String type = mimeType.value;
        if (type.startsWith("image/")) {
            return IMAGE;
        }
        if (type.startsWith("video/")) {
            return VIDEO;
        }
        if (type.startsWith("audio/")) {
            return AUDIO;
        }
        if (type.startsWith("text/")) {
            return TEXT;
        }
        // Only these exact strings count as archives, so a value with parameters such as
        // application/zip;x, or any other archive type, gets GENERIC.
        if (type.equals("application/zip") || type.equals("application/x-7z-compressed") || type.equals("application/x-rar-compressed")
                || type.equals("application/x-tar") || type.equals("application/gzip")) {
            return ARCHIVE;
        }
        return GENERIC;
    }
}
