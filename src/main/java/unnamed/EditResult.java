package unnamed;

import com.mengniu.files.storage.ServerConnectState;

/**
 * The state of an action a screen runs on a value (a connection test, a key file load): ready, running, done or
 * failed, each as the ServerConnectState the screen shows.
 */
public abstract class EditResult extends ServerConnectState {
    /** The value the action runs on (the server, or the file), null while ready. */
    public final Object argument;

    public EditResult(int status, Object argument, Throwable error) {
        super(status, error);
        this.argument = argument;
    }
}
