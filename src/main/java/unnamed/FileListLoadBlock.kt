/*
 * A suspend lambda that gathers regular files from one storage folder and returns the newest. The
 * variant picks both the folder and how deep collect goes. collect recurses over File.listFiles
 * into one shared list, and invoke then sorts that list by last-modified time.
 */
package unnamed

import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.File

/**
 * Loads the newest files of a recent-files strip: variant 1 the files recently added under the external storage
 * (hidden folders and Android/ skipped, three levels deep), variant 0 those in Download. At most 10, newest first.
 */
class FileListLoadBlock(val fragment: HomeFragment, completion: Continuation<*>?, val variant: Int) :
    suspend (CoroutineScope) -> List<File> {

    override suspend fun invoke(scope: CoroutineScope): List<File> {
        val files = ArrayList<File>()
        if (variant == 0) {
            collect(downloadsDirectory(), 0, files)
        } else {
            collect(recentlyAddedDirectory(), 2, files)
        }
        // All collected files are sorted before taking 10, so the newest are kept; when fewer than
        // 10 were found, all of them are returned.
        return files.sortedByDescending { it.lastModified() }.take(LIMIT)
    }

    private fun collect(directory: File, depth: Int, into: MutableList<File>) {
        // listFiles returns null for a missing or unreadable folder, and the elvis return skips
        // that folder without failing the load.
        for (child in directory.listFiles() ?: return) {
            // Android is skipped only at depth 2, the top folder of variant 1, while names
            // starting with a dot are skipped at every level.
            if (child.name.startsWith(".") || (depth == 2 && child.name == "Android")) {
                continue
            }
            if (child.isDirectory) {
                // Folders at depth 0 are not entered. So variant 0 reads only the Download
                // folder's own files, and variant 1 goes two folders below the storage root.
                if (depth > 0) {
                    collect(child, depth - 1, into)
                }
            } else {
                into.add(child)
            }
        }
    }

    companion object {
        const val LIMIT = 10

        @JvmStatic
        fun recentlyAddedDirectory(): File = Environment.getExternalStorageDirectory()

        @JvmStatic
        fun downloadsDirectory(): File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }
}
