/*
 * Lists the image files in the opened image's folder and loads one page at a time with coroutines.
 * listFolder fills paths off the main thread, then reports the start index. loadPage reads one
 * entry of paths and delivers its info and pixels. The IO work runs on Dispatchers.IO, and the
 * callbacks run in the caller's scope.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The images the image viewer pages through: those of the opened image's folder, by name.
 */
class ImageSource {
    /**
     * loadPage indexes into this list, so it may be called only after listFolder has reported
     * through onListed.
     */
    @JvmField var paths: List<ContentUri> = emptyList()

    /** Lists the images of the path's folder, then tells on the scope's thread where the path is among them. */
    fun listFolder(scope: CoroutineScope, path: ContentUri, onListed: (Int) -> Unit): Job = scope.launch {
        // The IO work returns a list, and the assignment itself happens back on the scope's
        // thread.
        paths = withContext(Dispatchers.IO) {
            val parent = path.parent
            // A path with no parent is shown alone.
            if (parent == null) {
                listOf(path)
            } else {
                FileIo.newDirectoryStream(parent).use { entries ->
                    entries.filter {
                        // Each entry's attributes are read so that its MIME type can be detected;
                        // entries that are not image/ types are dropped.
                        MimeDetector.detect(it, FileIo.readBasicAttributes(it)).startsWith("image/")
                    }.sortedBy { it.fileName.toString() }
                }.ifEmpty { listOf(path) }
            }
        }
        // Paths are compared by their string form; if the path is not found, -1 becomes 0, so the
        // first page opens.
        onListed(paths.indexOfFirst { it.toString() == path.toString() }.coerceAtLeast(0))
    }

    /** Reads the page's image info (FragmentCoroutine 6) and its pixels, then hands both on on the scope's thread. */
    fun loadPage(scope: CoroutineScope, index: Int, onLoaded: (ContentUri, ImageInfo, Bitmap?) -> Unit): Job =
        scope.launch {
            // Reads the list once, at launch, so a later listFolder does not change the page being
            // loaded.
            val path = paths[index]
            @Suppress("UNCHECKED_CAST")
            val info = withContext(Dispatchers.IO,
                FragmentCoroutine(this@ImageSource, path, null, 6) as suspend CoroutineScope.() -> ImageInfo)
            val bitmap = withContext(Dispatchers.IO) {
                // decodeStream returns null for data it cannot decode, and that null is passed on
                // as the bitmap.
                FileIo.newInputStream(path).use { BitmapFactory.decodeStream(it) }
            }
            onLoaded(path, info, bitmap)
        }
}
