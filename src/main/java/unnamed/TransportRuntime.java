/*
 * initialize builds one TransportComponent with double-checked locking and publishes it through
 * the volatile instance field. getInstance then returns the runtime held by that component. The
 * constructor stores the clocks, event store and uploader, and queues a LazyInitTask on the
 * WorkInitializer's executor. createEvent turns a CctDestination into a TransportRequest: it
 * chooses the supported encodings, names the backend "cct" and packs the destination's name and
 * extra as UTF-8 bytes.
 */
package unnamed;

import android.content.Context;

import j$.util.DesugarCollections;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * TransportRuntime holds the dependencies used to schedule transport events. A single shared
 * instance is created by {@link #initialize(Context)}.
 */
public final class TransportRuntime {

    /**
     * volatile makes the component written in initialize visible to getInstance without locking.
     */
    public static volatile TransportComponent instance;

    public final Clock wallClock;
    public final Clock uptimeClock;
    public final EventStore storage;
    public final Uploader uploader;

    public TransportRuntime(Clock wallClock, Clock uptimeClock, EventStore storage, Uploader uploader,
                     WorkInitializer lazy) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.storage = storage;
        this.uploader = uploader;
        ((Executor) lazy.executor).execute(new LazyInitTask(9, lazy));
    }

    /**
     * Before initialize, this reports "Not initialized!" and returns null if report returns.
     */
    public static TransportRuntime getInstance() {
        TransportComponent component = instance;
        if (component != null) {
            return (TransportRuntime) component.runtime.get();
        }
        ParsingUtil.report("Not initialized!");
        return null;
    }

    public final TransportRequest createEvent(CctDestination event) {
        // event is declared as CctDestination, so a non-null event always takes the unmodifiable
        // SUPPORTED_ENCODINGS branch.
        Set<Encoding> encodings =
                event instanceof CctDestination
                        ? DesugarCollections.unmodifiableSet(CctDestination.SUPPORTED_ENCODINGS)
                        : Collections.singleton(new Encoding("proto"));

        TransportJobScheduler builder = BackendContext.builder();
        // A null event throws NullPointerException here.
        event.getClass();
        builder.slots = "cct";

        String name = event.name;
        String extra = event.extra;
        // Null only when both name and extra are null. Example: name "a" with extra null gives the
        // bytes of 1$a followed by one backslash.
        byte[] extras =
                (name == null && extra == null)
                        ? null
                        : ("1$" + name + "\\" + (extra == null ? "" : extra)).getBytes(Charset.forName("UTF-8"));
        builder.counts = extras;

        BackendContext jobInfo = builder.build();
        return new TransportRequest(encodings, jobInfo, this);
    }

    public static void initialize(Context applicationContext) {
        // The second check inside the lock keeps racing threads from building two components.
        // Later calls do nothing, even with a different context.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    TransportComponentBuilder builder = new TransportComponentBuilder();
                    // A null context throws NullPointerException before anything is stored.
                    applicationContext.getClass();
                    builder.applicationContext = applicationContext;
                    instance = builder.build();
                }
            }
        }
    }
}
