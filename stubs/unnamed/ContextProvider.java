// Stands in for datatransport's application-context Provider<Context>.
package unnamed;

import android.content.Context;

public final class ContextProvider implements InstanceProvider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
