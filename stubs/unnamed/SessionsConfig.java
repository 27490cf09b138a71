// Stands in for firebase-sessions' SettingsProvider.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SessionsConfig {
    Boolean getSessionEnabled();

    Double getSessionSamplingRate();

    TimeDuration getSessionRestartTimeout();

    Object refresh(Continuation continuation);
}
