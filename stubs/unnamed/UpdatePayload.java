// Stands in for an unidentified library's update, as an UpdateTarget takes it.
package unnamed;

public interface UpdatePayload {
}
