package unnamed

/**
 * Suspend wrappers forwarding to CompletionSource.complete and ValueLoader.load.
 */
class SuspendCallCoroutine {

    suspend fun invokeFirst(source: CompletionSource) {
        CompletionSource.complete(source)
    }

    suspend fun invokeSecond(loader: ValueLoader, flag: Boolean): Any? {
        return ValueLoader.load(loader)
    }
}
