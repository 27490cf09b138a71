// Stands in for the renamed okio and okhttp pieces of CacheFiles, handing on to okio and okhttp: okio's Path and Buffer,
// its path parser (commonToPath), okhttp's HttpUrl and its CookieJar under the merged code's names.
package unnamed

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

typealias RemotePath = Path
typealias PathBuffer = Buffer
typealias ListingRequest = okhttp3.HttpUrl

object PathParser {
    @JvmStatic
    fun toPath(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}

/** okhttp's CookieJar: what is kept for a URL and what a response gave. */
interface ListingStore {
    fun fileListFor(request: ListingRequest): List<Any?>

    fun saveFileList(request: ListingRequest, list: List<Any?>)
}
