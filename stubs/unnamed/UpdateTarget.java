// Stands in for an unidentified library's consumer of an update.
package unnamed;

public interface UpdateTarget {
    void accept(UpdatePayload payload);
}
