// Stands in for the kotlinx.coroutines pieces that SharedUtils' produce/awaitClose/handleCoroutineException bodies name (ProducerCoroutine, Channel factory, Job key, exception handlers).
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import java.util.ServiceLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.newCoroutineContext

/** The producer coroutine: a job whose body sends into [buffer], which it closes when it ends. */
class ProducerCoroutine(parentContext: CoroutineContext, private val buffer: Channel<Any?>) :
    AbstractCoroutine<Unit>(parentContext, true, true), ProducerScope<Any?>, SendChannel<Any?> by buffer {

    override val channel: SendChannel<Any?> get() = this

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!buffer.close(cause) && !handled) handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        buffer.close()
    }

    /** Starts [block] with [receiver] as its receiver. */
    fun start(mode: CoroutineStart, receiver: ProducerCoroutine, block: Function2<Any?, Any?, Any?>) {
        @Suppress("UNCHECKED_CAST")
        start(mode, receiver, block as suspend ProducerCoroutine.() -> Unit)
    }
}

/** The close handler of awaitClose: resumes the waiting continuation. */
class ResumeHandler(@JvmField val kind: Int, private val holder: CancellableHolder) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        holder.resume(Unit)
    }
}

object JobElement {
    @JvmField val KEY: CoroutineContext.Key<Job> = Job
}

object SuspendMarker {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/**
 * create ignores the defaults mask and passes capacity and overflow as given, whereas a Kotlin
 * default-argument call puts Channel's own defaults in for masked arguments.
 */
object ChannelFactory {
    /** Channel(capacity, overflow); [defaults] is the mask of arguments left at their default. */
    @JvmStatic
    fun create(capacity: Int, overflow: BufferOverflow, defaults: Int): Channel<Any?> = Channel(capacity, overflow)
}

object DispatcherRegistry {
    @JvmField val producerDispatcher: CoroutineContext = Dispatchers.IO
}

object CoroutineHelpers {
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()

    /** The context of a coroutine started in [scope] with [context] added. */
    @JvmStatic
    fun combineContext(scope: ValueProvider, context: CoroutineContext): CoroutineContext =
        object : CoroutineScope {
            override val coroutineContext: CoroutineContext get() = scope.source
        }.newCoroutineContext(context)
}

/** A handler every uncaught coroutine exception is shown to. */
interface ExceptionHandler {
    fun handle(throwable: Throwable)
}

/**
 * Loads services of this ExceptionHandler interface, so handlers registered as kotlinx's
 * CoroutineExceptionHandler services are not found.
 */
object ExceptionHandlers {
    /** The handlers registered as services. */
    @JvmField val all: List<ExceptionHandler> = ServiceLoader.load(ExceptionHandler::class.java).toList()
}

/** Carries the coroutine context of an uncaught exception as a suppressed exception. */
class DiagnosticCoroutineContextException(@Transient private val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
