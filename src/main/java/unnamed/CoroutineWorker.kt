/*
 * Turns callback-, future- and flow-based APIs into suspending helpers: waiting for a cursor
 * change, a result, a refresh, a posted action or a ready view, plus forwarding view-model states
 * to fragment handlers. The one-shot helpers suspend on a continuation that a callback resumes
 * once. The collect-based ones keep running until their flow completes or the caller is cancelled.
 */
package unnamed

import android.database.Cursor
import android.view.View
import com.mengniu.files.filejob.FileJobErrorDialogFragment
import com.mengniu.files.storage.EditFtpServerFragment
import com.mengniu.files.storage.EditSmbServerFragment
import com.mengniu.files.storage.EditWebDavServerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun Cursor.waitForCursorChange() {
    suspendCancellableCoroutine<Unit> { cont ->
        val observer = CursorObserver(this, cont)
        registerContentObserver(observer)

        // Cancellation unregisters the observer so it does not stay attached to the cursor after
        // the waiting coroutine is gone.
        cont.invokeOnCancellation {
            unregisterContentObserver(observer)
        }
    }
}

internal suspend fun EditFtpServerFragment.awaitFtpServerState() {
    // collect handles each state in order on the caller's context, so this returns only when the
    // flow completes or the coroutine is cancelled.
    viewModel.stateFlow.collect {
        onServerState(it)
    }
}

internal suspend fun EditSmbServerFragment.awaitSmbServerState() {
    viewModel.stateFlow.collect {
        onServerState(it)
    }
}

internal suspend fun EditWebDavServerFragment.awaitWebDavServerState() {
    viewModel.stateFlow.collect {
        onServerState(it)
    }
}

internal suspend fun FileJobErrorDialogFragment.awaitErrorDialogState() {
    viewModel.stateFlow.collect {
        onErrorState(it)
    }
}

// Falls back to the empty default when the flow completes without emitting.
private suspend fun ValueStoreHolder.awaitFirst(): Any? {
    // firstOrNull stops collecting after one element, so the data flow is read only once.
    val first = valueStore.source.data().firstOrNull()
    return if (first != null) first.toValue() else Defaults.EMPTY
}

// Hops to the I/O executor first, then launches the activity from the main thread and waits for its result.
private suspend fun CoroutineScope.awaitIntentResult(): Any? {
    // Suspends until the executor runs the submitted task.
    suspendCancellableCoroutine<Unit> { cont ->
        FileUtils.ioSingleThreadExecutor.submit { cont.resume(Unit) }
    }
    return suspendCancellableCoroutine<Any?> { cont ->
        val intent = createIntent<SelectionActivity>()
        // The result callback must fire only once, because resuming a continuation twice throws
        // IllegalStateException.
        val onResult = { result: Any? -> cont.resume(result) }
        // Main.immediate runs startActivityForResult on the main thread without a re-dispatch when
        // already there.
        launch(Dispatchers.Main.immediate) {
            startActivityForResult(intent, onResult)
        }
    }
}

private suspend fun SettingsActivityState.waitRefresh() {
    suspendCoroutine<Unit> { cont ->
        runAfterRefresh(false, cont) { onRefreshFinished(cont) }
    }
}

/**
 * Suspends until the future completes, then returns its value or throws its exception; cancelling
 * the coroutine cancels the future.
 */
private suspend fun TaskHolder.awaitTaskResult(): Any? = task.await()

private suspend fun HandlerTask.awaitPosted() {
    suspendCoroutine<Unit> { cont ->
        handler.post {
            // The action finishes on the handler's thread before the caller resumes; if it throws,
            // the continuation is never resumed.
            action()
            cont.resume(Unit)
        }
    }
}

private suspend fun FlowPairCollector.collectCombined() {
    // combine emits only after both flows have a value, then on every emission from either;
    // collectLatest cancels a running onCombined when a newer pair arrives.
    combine(firstFlow, secondFlow) { first, second -> first to second }
        .collectLatest { onCombined(it) }
}

private suspend fun View.awaitViewReady() {
    awaitReady()
}
