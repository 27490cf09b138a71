package unnamed

import android.database.ContentObserver
import android.database.MatrixCursor
import android.os.Looper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** CoroutineWorker.kt: Cursor.waitForCursorChange. */
@RunWith(RobolectricTestRunner::class)
class CoroutineWorkerTest {
    private class WatchedCursor : MatrixCursor(arrayOf("name")) {
        val observers = mutableListOf<ContentObserver>()

        override fun registerContentObserver(observer: ContentObserver) {
            observers.add(observer)
            super.registerContentObserver(observer)
        }

        override fun unregisterContentObserver(observer: ContentObserver) {
            observers.remove(observer)
            super.unregisterContentObserver(observer)
        }

        fun change() = onChange(false)
    }

    @Test
    fun waitForCursorChangeResumesOnAChangeAndUnregistersWhenCancelled(): Unit = runBlocking {
        val cursor = WatchedCursor()
        val waiting = launch(start = CoroutineStart.UNDISPATCHED) { cursor.waitForCursorChange() }
        assertEquals(1, cursor.observers.size)
        cursor.change()
        // The change reaches the waiter on the main thread, once the cursor has notified all its observers.
        shadowOf(Looper.getMainLooper()).idle()
        waiting.join()
        assertFalse(waiting.isCancelled)
        assertTrue(cursor.observers.isEmpty())

        val cancelled = launch(start = CoroutineStart.UNDISPATCHED) { cursor.waitForCursorChange() }
        assertEquals(1, cursor.observers.size)
        cancelled.cancelAndJoin()
        assertTrue(cursor.observers.isEmpty())
    }
}
