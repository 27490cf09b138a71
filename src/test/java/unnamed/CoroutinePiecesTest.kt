package unnamed

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.LockSupport
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

@OptIn(InternalCoroutinesApi::class)
class CoroutinePiecesTest {
    private object Utf8Serializer : DataSerializer {
        override val defaultValue: Any? = "default"

        override fun readFrom(input: InputStream): Any? = input.readBytes().toString(kotlin.text.Charsets.UTF_8)

        override fun writeTo(t: Any?, output: OutputStream) = output.write((t as String).toByteArray())
    }

    @Test
    fun takeWhileStopsAtTheFirstFalse(): Unit = runBlocking {
        val seen = mutableListOf<Int>()
        val collector = TakeWhileCollector<Int>(FlowCollector { seen.add(it) }) { it < 3 }
        try {
            flowOf(1, 2, 3, 1).collect(collector)
            fail()
        } catch (e: CancellationException) {
            assertEquals("AbortFlowException", e.javaClass.simpleName)
        }
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun suspendCallsForwardToTheirSources(): Unit = runBlocking {
        val source = CompletionSource()
        SuspendCallCoroutine().complete(source)
        assertTrue(source.completed)
        assertEquals("loaded", SuspendCallCoroutine().load(ValueLoader { "loaded" }, false))
    }

    @Test
    fun threadJobInterruptsItsThreadOnCancelAndClearsItOnCompletion() {
        val job = Job()
        val threadJob = ThreadJob()
        threadJob.disposeHandle = job.invokeOnCompletion(threadJob.isOnCancelling(), true) { threadJob.invoke(it) }
        job.cancel()
        assertTrue(Thread.currentThread().isInterrupted)
        threadJob.markCompleted()
        assertFalse(Thread.interrupted())
    }

    @Test
    fun unparkingCallbackWakesItsWaiter() {
        val parked = CountDownLatch(1)
        val woken = CountDownLatch(1)
        val waiter = Thread {
            parked.countDown()
            LockSupport.park()
            woken.countDown()
        }
        waiter.start()
        parked.await()
        val callback = UnparkingCallback(kotlin.coroutines.EmptyCoroutineContext, waiter, ResultSink())
        Thread { callback.wakeWaiter(null) }.start()
        assertTrue(woken.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun dataStoreInitRunsItsTasksOnceAndSyncWriterWrites(): Unit = runBlocking {
        val dir = Files.createTempDirectory("store").toFile()
        val file = File(dir, "data")
        file.writeText("stored")
        val init = LazyValue()
        var runs = 0
        init.initTasks = listOf<suspend (InitializerScope) -> Unit>({ scope ->
            runs++
            scope.currentValue.value = (scope.currentValue.value as String) + "+init"
        })
        val store = FileDataStore(file, Utf8Serializer)
        val data = DataStoreInitializer(store, init).invoke()
        assertEquals("stored+init", data.value)
        assertEquals("stored+init".hashCode(), data.hash)
        assertNull(init.initTasks)
        DataStoreInitializer(store, init).invoke()
        assertEquals(1, runs)

        val writer = SyncFileWriter(file, Utf8Serializer)
        writer.writeAndSync("written")
        assertEquals("written", file.readText())
        writer.close()
        try {
            writer.writeAndSync("again")
            fail()
        } catch (expected: IllegalStateException) {
        }
        dir.deleteRecursively()
    }
}
