// Stands in for kotlinx.coroutines flow internals: the predicate of takeWhile and the holder of a downstream failure.
package unnamed

typealias SuspendPredicate<T> = suspend (T) -> Boolean

class ErrorHolder {
    @JvmField
    var value: Throwable? = null
}
