/*
 * Keeps result callbacks in a map keyed by an int id that travels in the started intent's extras.
 * startActivityForResult registers the callback and starts the activity, and deliver later removes
 * the callback and runs it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.CoroutineScope

/**
 * Results of activities started with startActivityForResult: each started intent carries the id of its callback,
 * and the callback is taken out when it runs, so it runs at most once.
 */
object ActivityResults {
    const val EXTRA_CALLBACK_ID = "unnamed.extra.RESULT_CALLBACK_ID"

    private val callbacks = HashMap<Int, (Any?) -> Unit>()
    private var nextId = 0

    @JvmStatic
    @Synchronized
    fun register(callback: (Any?) -> Unit): Int {
        // Ids come from a counter that is only ever increased, so each registration gets a new
        // key.
        val id = nextId++
        callbacks[id] = callback
        return id
    }

    /** Hands the result to the callback of the activity's intent, if it has one that has not run yet. */
    @JvmStatic
    fun deliver(intent: Intent, result: Any?) {
        if (!intent.hasExtra(EXTRA_CALLBACK_ID)) return
        // Removing the callback under the lock means two deliveries for the same id run it only
        // once. -1 is only the fallback for a missing int.
        val callback = synchronized(this) { callbacks.remove(intent.getIntExtra(EXTRA_CALLBACK_ID, -1)) }
        // The callback runs outside the lock.
        callback?.invoke(result)
    }
}

/** An intent for the activity T of this app. */
inline fun <reified T : Activity> createIntent(): Intent = Intent(ByteStrings.getApplication(), T::class.java)

/**
 * Starts the activity of the intent in a new task; onResult gets what the activity hands back when it finishes (null
 * when it finishes without one), at most once.
 */
fun CoroutineScope.startActivityForResult(intent: Intent, onResult: (Any?) -> Unit) {
    intent.putExtra(ActivityResults.EXTRA_CALLBACK_ID, ActivityResults.register(onResult))
    // NEW_TASK is needed because the start goes through the application context, not through an
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ByteStrings.getApplication().startActivity(intent)
}
