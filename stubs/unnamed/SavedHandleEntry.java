// Stands in for androidx.lifecycle SavedStateHandle: the provider that saves its values.
package unnamed;

public class SavedHandleEntry {
    public static final class Impl {
        public Object provider;
    }

    public final Impl handle = new Impl();

    public SavedHandleEntry(StateSaver provider) {
        handle.provider = provider;
    }
}
