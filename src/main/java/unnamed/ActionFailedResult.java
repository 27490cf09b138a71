/*
 * An EditResult whose state is always ServerConnectState.FAILED, carrying the argument and the
 * thrown error.
 */
package unnamed;

import com.mengniu.files.storage.ServerConnectState;

/**
 * Failed on its argument with the error the action threw (for a connection test, the server's error).
 */
public final class ActionFailedResult extends EditResult {
    public ActionFailedResult(Object argument, Throwable error) {
        super(ServerConnectState.FAILED, argument, error);
    }
}
