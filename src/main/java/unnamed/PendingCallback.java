package unnamed;

import android.os.Bundle;

/**
 * Holds the arguments of one SessionService.replayCall call so it can run later as a Runnable. All fields
 * are final, so every run repeats the same call.
 */
public final class PendingCallback implements Runnable
{
    public final long delay;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final String key;
    public final Bundle extras;
    public final String value;
    public final SessionService target;
    public final long interval;

    public PendingCallback(SessionService service, String key, String value, long delay, long interval, Bundle extras, boolean flagOne, boolean flagTwo, boolean flagThree)
    {
        this.key = key;
        this.value = value;
        this.delay = delay;
        this.interval = interval;
        this.extras = extras;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        target = service;
    }

    @Override
    public final void run()
    {
        // The argument order here must match replayCall. Delay comes before interval, as it does in the
        // constructor.
        target.replayCall(key, value, delay, interval, extras, flagOne, flagTwo, flagThree);
    }
}
