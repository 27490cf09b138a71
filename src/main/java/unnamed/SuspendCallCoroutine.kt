/*
 * Two suspend wrappers forward to static helpers; load ignores flag and returns the loader's
 * result.
 */
package unnamed

class SuspendCallCoroutine {

    suspend fun complete(source: CompletionSource) {
        CompletionSource.complete(source)
    }

    suspend fun load(loader: ValueLoader, flag: Boolean): Any? {
        return ValueLoader.load(loader)
    }
}
