/*
 * Helpers that bridge callbacks and the main looper to coroutines. The observer and the layout
 * listener each resume a waiting coroutine once and then remove themselves. The settings state
 * posts actions behind work already queued on the main thread.
 */
package unnamed

import android.database.ContentObserver
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resumes the waiting coroutine at the first change of the cursor's content, and stops observing. The change is taken
 * on the main thread, after the cursor has finished notifying its observers: unregistering while it notifies them
 * breaks its iteration over them.
 */
class CursorObserver(
    private val cursor: Cursor,
    private val continuation: CancellableContinuation<Unit>
) : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean) {
        // After the first change or a cancellation the continuation is inactive, so later changes
        // do nothing here.
        if (continuation.isActive) {
            cursor.unregisterContentObserver(this)
            continuation.resume(Unit)
        }
    }
}

/** An action to run on a handler's thread. */
class HandlerTask(@JvmField val handler: Handler, @JvmField val action: () -> Unit)

/** Two flows whose latest values are handled together. */
interface FlowPairCollector {
    val firstFlow: Flow<Any?>
    val secondFlow: Flow<Any?>

    suspend fun onCombined(pair: Pair<Any?, Any?>)
}

/**
 * The settings screen's refresh: an action waits until the messages already queued on the main thread (the refresh)
 * have run, unless it is to run at once.
 */
class SettingsActivityState {
    /**
     * Bound to the main looper, so actions posted by runAfterRefresh run on the main thread even
     * when it is called from another.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun runAfterRefresh(immediate: Boolean, token: Any?, action: () -> Unit) {
        if (immediate) {
            action()
        } else {
            // Posting at the current uptime queues the action behind messages already waiting; the
            // token lets removeCallbacksAndMessages(token) cancel these posts together.
            mainHandler.postAtTime({ action() }, token, android.os.SystemClock.uptimeMillis())
        }
    }

    fun onRefreshFinished(continuation: Continuation<Unit>) {
        continuation.resume(Unit)
    }
}

/** Waits until the view has been laid out. */
suspend fun View.awaitReady() {
    // Returns at once when layout is done and none is pending, so no listener is added.
    if (isLaidOut && !isLayoutRequested) return
    suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener removes itself on the first layout change, so it fires once.
                removeOnLayoutChangeListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        }
        addOnLayoutChangeListener(listener)
        // A cancelled wait removes the listener, so the view does not keep it.
        cont.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
    }
}
