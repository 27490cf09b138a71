// Stands in for the renamed okio and okhttp pieces of CacheFiles, handing on to okio and okhttp: okio's path
// parser (commonToPath) and okhttp's CookieJar under the merged code's names.
package unnamed

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

object PathParser {
    @JvmStatic
    fun toPath(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}

/** okhttp's CookieJar: what is kept for a URL and what a response gave. */
interface ListingStore {
    fun fileListFor(request: okhttp3.HttpUrl): List<Any?>

    fun saveFileList(request: okhttp3.HttpUrl, list: List<Any?>)
}
