// Stands in for the filter-chain types of SharedUtils' IoFilterAdapter part (MINA-style NextFilter, session key, events).
package unnamed

/** A session an event is about. */
interface NodeKey

/** A write request passed along the chain. */
interface NodeValue

/** An idle-state change. */
interface NodeChange

/** A filter event. */
interface NodeResult

/** The next filter of a chain, to which each event is passed on. */
interface NextFilter {
    val binding: Any?

    fun onAdded(key: NodeKey?)
    fun onChanged(key: NodeKey?, change: NodeChange)
    fun onCancel(key: NodeKey)
    fun onError(key: NodeKey, throwable: Throwable)
    fun onRemoved(key: NodeKey)
    fun onResume(key: NodeKey, value: NodeValue)
    fun onFirstEvent(key: NodeKey, value: NodeValue?)
    fun onUpdated(key: NodeKey?)
    fun onRelease(key: NodeKey)

    @Throws(java.io.IOException::class)
    fun onSend(key: NodeKey, payload: Any?)
}

/** The chain that handles an event emitted for a session. */
interface SessionHandler {
    fun dispatch(parent: Any?, key: NodeKey, result: NodeResult?)

    companion object {
        /** The lock the chains share. */
        @JvmField val shared: Any = Any()
    }
}

/** A filter's place in its chain: the entry before it and the chain. */
class SessionBinding(@JvmField val parent: Any?, @JvmField val handler: SessionHandler)
