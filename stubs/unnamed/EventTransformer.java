// Stands in for firebase-sessions' EventGDTLogger encode lambda: turns a session event into JSON bytes.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class EventTransformer {
    public final SessionQualityReporter owner;

    public EventTransformer(SessionQualityReporter owner) {
        this.owner = owner;
    }

    public byte[] apply(Object event) {
        // Only toString, unescaped, unlike firebase-sessions' full JSON encoding.
        return ("{\"event\":\"" + event + "\"}").getBytes(StandardCharsets.UTF_8);
    }
}
