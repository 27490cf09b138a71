// Stands in for datatransport's TransportScheduleCallback as firebase-sessions passes it: ignores the outcome.
package unnamed;

public final class NoOpScheduleCallback {
    public void onSchedule(Exception error) {
    }
}
