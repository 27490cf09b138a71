/*
 * Immutable pair of a ServiceReceiver and the Context it is registered with; both references are
 * kept as given.
 */
package unnamed;

import android.content.Context;

/**
 * A receiver registration: the context it is registered with and the receiver.
 */
public final class RegisteredReceiver {
    public final Context context;
    public final ServiceReceiver receiver;

    public RegisteredReceiver(Context context, ServiceReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
