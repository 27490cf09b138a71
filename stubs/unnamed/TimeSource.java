// Stands in for firebase-crashlytics' CurrentTimeProvider (no member of it is called here).
package unnamed;

public interface TimeSource {
}
