// Stands in for datatransport's runtime component builder: one runtime, whose store and uploader keep and send nothing.
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class TransportComponentBuilder {
    public Context applicationContext;

    public TransportComponent build() {
        // An unset context fails here with a NullPointerException; Dagger's generated builder
        // check throws IllegalStateException instead.
        applicationContext.getClass();
        Object runtime;
        try {
            // TransportRuntime is looked up by name and built through its only constructor.
            runtime = Class.forName("unnamed.TransportRuntime").getConstructors()[0].newInstance(
                    (Clock) System::currentTimeMillis, (Clock) SystemClock::elapsedRealtime, new EventStore(), new Uploader(),
                    new WorkInitializer((Executor) Runnable::run));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new TransportComponent(() -> runtime);
    }
}
