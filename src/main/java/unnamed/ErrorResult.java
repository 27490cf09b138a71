/*
 * An EditResult fixed to the IDLE connect state, with its other two parts null.
 */
package unnamed;

import com.mengniu.files.storage.ServerConnectState;

/**
 * Ready: no action runs, so a new one may start.
 */
public final class ErrorResult extends EditResult {
    public ErrorResult() {
        super(ServerConnectState.IDLE, null, null);
    }
}
