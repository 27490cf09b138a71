// Stands in for datatransport's PriorityMapping: a priority as its int.
package unnamed;

public abstract class PriorityCodes {
    public static int toInt(UploadPriority priority) {
        return priority.ordinal();
    }
}
