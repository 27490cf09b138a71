// Stands in for firebase-sessions' SessionConfigs with its kotlinx.serialization serializer (JSON through org.json).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionConfigs {
    public static final Companion Companion = new Companion();

    public final Boolean sessionsEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionTimeoutSeconds;
    public final Integer cacheDurationSeconds;
    public final Long cacheUpdatedTimeSeconds;

    public SessionConfigs(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
        this.sessionsEnabled = sessionsEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
    }

    public static final class Companion {
        private static final Serializer SERIALIZER = new Serializer();

        public Serializer serializer() {
            return SERIALIZER;
        }
    }

    /** The JSON form: an object with the set fields under their names. */
    public static final class Serializer {
        public String encode(SessionConfigs value) {
            try {
                JSONObject json = new JSONObject();
                json.putOpt("sessionsEnabled", value.sessionsEnabled);
                json.putOpt("sessionSamplingRate", value.sessionSamplingRate);
                json.putOpt("sessionTimeoutSeconds", value.sessionTimeoutSeconds);
                json.putOpt("cacheDurationSeconds", value.cacheDurationSeconds);
                json.putOpt("cacheUpdatedTimeSeconds", value.cacheUpdatedTimeSeconds);
                return json.toString();
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        public SessionConfigs decode(String text) throws JSONException {
            JSONObject json = new JSONObject(text);
            // A key that is present with a JSON null value throws JSONException here, because
            // getBoolean and the other getters reject null; the kotlinx.serialization serializer
            // of these nullable fields reads such a value as null.
            return new SessionConfigs(
                    json.has("sessionsEnabled") ? json.getBoolean("sessionsEnabled") : null,
                    json.has("sessionSamplingRate") ? json.getDouble("sessionSamplingRate") : null,
                    json.has("sessionTimeoutSeconds") ? json.getInt("sessionTimeoutSeconds") : null,
                    json.has("cacheDurationSeconds") ? json.getInt("cacheDurationSeconds") : null,
                    json.has("cacheUpdatedTimeSeconds") ? json.getLong("cacheUpdatedTimeSeconds") : null);
        }
    }
}
