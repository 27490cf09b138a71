// Stands in for androidx.core AccessibilityNodeInfoCompat.AccessibilityActionCompat: an action id with its command.
package unnamed;

public final class ViewActionRecord {
    public final int id;
    public final ViewPredicate command;
    public final Class<?> argumentClass;

    public ViewActionRecord(int id, ViewPredicate command, Class<?> argumentClass) {
        this.id = id;
        this.command = command;
        this.argumentClass = argumentClass;
    }

    public int getId() {
        return id;
    }
}
