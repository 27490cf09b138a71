// Stands in for firebase-sessions' SessionEvent.
package unnamed;

/**
 * Holds none of SessionEvent's fields.
 */
public class QualityReport {
}
