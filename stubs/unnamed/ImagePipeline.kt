// Stands in for coil's interceptor pipeline: a request, the chain that carries it to the next interceptor, and an
// interceptor (Fetcher) that may answer it itself.
package unnamed

import android.content.Context

open class LoadRequest(val context: Context, val data: Any?)

interface FetchChain {
    val request: LoadRequest
    val size: SizeHolder

    suspend fun proceed(request: LoadRequest): FetchResult
}

interface Fetcher {
    suspend fun intercept(chain: FetchChain): FetchResult
}
