/*
 * Always passes ServerConnectState.CONNECTED and a null third argument to EditResult, keeping the
 * action's value here.
 */
package unnamed;

import com.mengniu.files.storage.ServerConnectState;

/**
 * Done on its argument, with the value the action gave.
 */
public final class SuccessResult extends EditResult {
    public final Object value;

    public SuccessResult(Object argument, Object value) {
        super(ServerConnectState.CONNECTED, argument, null);
        this.value = value;
    }
}
