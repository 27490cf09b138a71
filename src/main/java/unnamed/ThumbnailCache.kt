/*
 * Stores bitmaps as compressed files in a thumbnails folder under the app's cache directory, and
 * creates that folder on first use. Each write goes to a temporary file first, and the temporary
 * file is then renamed to the final name.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * The disk cache of small thumbnails, under the app's cache folder.
 */
object ThumbnailCache {
    /**
     * Built once, on first access; the result of mkdirs is ignored, so a folder that already
     * exists is fine.
     */
    @JvmStatic
    val cacheDir: Lazy<File> = lazy { File(ApplicationHolder.get().cacheDir, "thumbnails").apply { mkdirs() } }

    /** Writes the thumbnail as <key>.jpg (PNG data where it has transparency); a reader never sees a half-written file. */
    @JvmStatic
    fun put(key: String, bitmap: Bitmap) {
        val dir = cacheDir.value
        val temp = File(dir, "$key.jpg.tmp")
        // PNG compression is lossless and ignores the quality value of 90, which affects only JPEG
        // output.
        FileOutputStream(temp).use { bitmap.compress(if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it) }
        // If the rename fails, the temporary file is removed and no error is raised, so the
        // thumbnail is simply not stored.
        if (!temp.renameTo(File(dir, "$key.jpg"))) {
            temp.delete()
        }
    }
}
