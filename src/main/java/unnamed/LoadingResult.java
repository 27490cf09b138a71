/*
 * A result that always has the CONNECTING state, carries its argument, and has null as the third
 * value.
 */
package unnamed;

import com.mengniu.files.storage.ServerConnectState;

/**
 * Running on its argument.
 */
public final class LoadingResult extends EditResult {
    public LoadingResult(Object argument) {
        super(ServerConnectState.CONNECTING, argument, null);
    }
}
