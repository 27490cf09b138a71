/*
 * Reads session settings from the application's manifest metadata once, in the constructor, and
 * answers every getter from that Bundle. A missing key gives null, and missing metadata is
 * replaced by an empty Bundle.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.DurationUnit;

public final class SessionsConfigReader implements SessionsConfig {

    private static final String ENABLED_KEY = "firebase_sessions_enabled";
    private static final String SESSION_SAMPLE_RATE_KEY = "firebase_sessions_sampling_rate";
    private static final String TIME_OUT_KEY = "firebase_sessions_sessions_restart_timeout";

    public final Bundle metaData;

    public SessionsConfigReader(Context context) {
        context.getClass();
        Bundle data;
        try {
            data =
                context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
                ).metaData;
        } catch (PackageManager.NameNotFoundException err) {
            // A NameNotFoundException is rethrown as is, without a throws clause.
            throw rethrow(err);
        }
        // With Bundle.EMPTY in place, the getters need no null check.
        metaData = data == null ? Bundle.EMPTY : data;
    }

    @Override
    public final Boolean getSessionEnabled() {
        if (metaData.containsKey(ENABLED_KEY)) {
            // Presence is checked first because getBoolean returns false for an absent key, which
            // would hide the difference between unset and false.
            return metaData.getBoolean(ENABLED_KEY);
        } else {
            return null;
        }
    }

    @Override
    public final Double getSessionSamplingRate() {
        if (metaData.containsKey(SESSION_SAMPLE_RATE_KEY)) {
            return metaData.getDouble(SESSION_SAMPLE_RATE_KEY);
        } else {
            return null;
        }
    }

    // Values come from the manifest, so there is nothing to refresh.
    @Override
    public final Object refresh(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final TimeDuration getSessionRestartTimeout() {
        if (metaData.containsKey(TIME_OUT_KEY)) {
            // The value is read as whole seconds; for example, 1800 becomes a 30-minute duration.
            long value = PermissionUtil.toDuration(metaData.getInt(TIME_OUT_KEY), DurationUnit.SECONDS);
            return new TimeDuration(value);
        } else {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
