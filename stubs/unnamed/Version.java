// Stands in for androidx.datastore's State (value) with its Data subclass: a stored value's state and its version.
package unnamed;

public abstract class Version {
    public final int value;

    public Version(int value) {
        this.value = value;
    }

    /** datastore's Data: a value read at this version. */
    public static final class Data extends Version {
        public Data(int value) {
            super(value);
        }
    }
}
