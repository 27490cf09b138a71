// Stands in for kotlinx.coroutines' ExecutorCoroutineDispatcherImpl (internal): a dispatcher over an executor, made by
// executor.asCoroutineDispatcher().
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorHolder(override val executor: Executor) : ExecutorCoroutineDispatcher() {
    private val dispatcher = executor.asCoroutineDispatcher()

    /**
     * Not a Delay: timed resumes skip a ScheduledExecutorService, which kotlinx's dispatcher uses.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)

    /** Shuts the executor down when it is an ExecutorService, as the library's dispatcher does. */
    override fun close() {
        (executor as? java.util.concurrent.ExecutorService)?.shutdown()
    }

    override fun toString(): String = dispatcher.toString()
}
