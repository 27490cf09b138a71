// Stands in for kotlinx.coroutines internals that the merged core names: Job.Key, JobSupport's handler attachment, a
// producer coroutine's channel, the channel iterator, the throwing and first-value collectors, cancelConsumed,
// ensureActive, NO_VALUE, a buffered flow and its fusion, collectLatest's producer and the scope and job factories.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import java.util.concurrent.CancellationException

object JobKeys {
    @JvmField
    val JOB: CoroutineContext.Key<Job> = Job
}

interface JobCore : Job {
    fun attachHandler(invokeImmediately: Boolean, handler: AbstractJob): DisposableHandle
}

interface ProducerChannel {
    val channel: ReceiveChannel<Any?>

    fun cancel(cause: CancellationException?)
}

class ChannelValueIterator(channel: ReceiveChannel<Any?>) : ChannelIterator<Any?> by channel.iterator()

class ThrowingCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw error
    }
}

object ChannelCancellation {
    @JvmStatic
    fun cancelConsumed(channel: ProducerChannel, cause: Throwable?) {
        channel.cancel(cause?.let {
            it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
        })
    }
}

object JobChecks {
    @JvmStatic
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}

object FlowSymbols {
    @JvmField
    val NO_VALUE = Any()
}

/** Keeps the first value in result and stops the flow; mode 1 also accepts a first null. */
class FirstValueCollector(private val result: ErrorHolder, private val mode: Int) : FlowCollector<Any?> {
    /**
     * The mode is never read: the first value, null or not, is stored and the flow is stopped
     * through AbortFlowException, much as kotlinx's first() keeps a first null.
     */
    override suspend fun emit(value: Any?) {
        result.value = value
        throw kotlinx.coroutines.flow.internal.AbortFlowException(this)
    }
}

interface BufferableFlow : Flow<Any?> {
    fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?>
}

class BufferedFlow(
    private val flow: Flow<Any?>,
    private val context: CoroutineContext,
    private val capacity: Int,
    private val onBufferOverflow: BufferOverflow
) : BufferableFlow, Flow<Any?> by flow.buffer(capacity, onBufferOverflow).flowOn(context) {
    /**
     * Here the new context wins over the old and capacity and overflow are simply replaced, while
     * kotlinx's ChannelFlow.fuse lets the earlier context win and, under SUSPEND, combines the two
     * capacities.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> =
        BufferedFlow(flow, this.context + context, capacity, onBufferOverflow)
}

/** The transform of collectLatest: hands each value to the action. */
class ProducerContext(private val action: Function2<Any?, Any?, Any?>, private val unused: Any?, private val flags: Int) {
    suspend fun invoke(value: Any?): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation -> action.invoke(value, continuation) }
}

class ChannelProducer(
    private val transform: ProducerContext,
    flow: Flow<Any?>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : Flow<Any?> by flow.mapLatest({ transform.invoke(it) }).buffer(capacity, onBufferOverflow).flowOn(context)

class DiscardingCollector private constructor() : FlowCollector<Any?> {
    companion object {
        @JvmField
        val INSTANCE = DiscardingCollector()
    }

    override suspend fun emit(value: Any?) {
    }
}

class CoroutineScopeImpl(override val coroutineContext: CoroutineContext) : CoroutineScope

fun DefaultJob(): Job = Job()
