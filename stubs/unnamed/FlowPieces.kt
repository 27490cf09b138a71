// Stands in for kotlinx.coroutines flow internals: the predicate of takeWhile.
package unnamed

typealias SuspendPredicate<T> = suspend (T) -> Boolean
