// Stands in for MobStore's storage backend that OpenContext writes to.
package unnamed;

public interface OutputSink {
}
