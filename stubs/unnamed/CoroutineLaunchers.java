// Stands in for kotlinx.coroutines' startUndispatchedOrReturn: runs the block at once in the scope coroutine.
package unnamed;

public abstract class CoroutineLaunchers {
    public static Object startUndispatchedOrReturn(ScopedCoroutine coroutine, boolean alwaysDispatch, Object receiver, CombineCollector block) {
        return block.invoke(receiver, coroutine);
    }
}
