/*
 * Passes values downstream while the predicate holds and stops the flow at the first value that
 * fails it. A nested collector records any exception thrown downstream in a shared holder and then
 * rethrows it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TakeWhileCollector<T>(
    val downstream: FlowCollector<T>,
    val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    // 转发给下游，并把下游抛出的异常记录到 holder 后重新抛出
    class HolderCollector<T>(
        val downstream: FlowCollector<T>,
        val holder: ErrorHolder
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            try {
                downstream.emit(value)
            } catch (e: Throwable) {
                holder.value = e
                throw e
            }
        }
    }

    // 谓词不成立时中止收集
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            // The failing value is never forwarded, and the abort exception carries this collector
            // as its owner.
            throw AbortFlowException(this)
        }
    }
}
