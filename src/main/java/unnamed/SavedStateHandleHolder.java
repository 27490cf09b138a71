/*
 * Keeps the saved state behind the SavedStateHandles of an owner. performRestore merges the
 * registry's restored bundle for the handles provider key into any pending state. saveState writes
 * that state plus each live handle's current bundle under its key. The restored flag makes restore
 * run only once until the next save clears it. The handles model is created lazily from the owner.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class SavedStateHandleHolder implements StateProvider {
    public final CallableSupplier registry;
    public boolean restored;
    public Bundle savedState;
    public final Lazy handles;

    public SavedStateHandleHolder(final CallableSupplier registry, final ViewModelOwner owner) {
        registry.getClass();
        this.registry = registry;
        this.handles = LazyKt.lazy(new LazyFactory(2, owner));
    }

    @Override
    public final Bundle saveState() {
        // bundleOf with an empty pair array yields a new empty Bundle.
        final Bundle bundle = CommonUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
        final Bundle s = this.savedState;
        if (s != null) {
            // Earlier state is copied first, so a key with a live handle is then overwritten with
            // that handle's fresh bundle.
            bundle.putAll(s);
        }
        for (final Map.Entry entry : (Set<Map.Entry>)((SavedHandlesModel)this.handles.getValue()).handles.entrySet()) {
            final String key = (String)entry.getKey();
            final Bundle state = ((StateSaver)((SavedHandleEntry)entry.getValue()).handle.provider).saveState();
            // An empty handle state is skipped, so any older bundle kept under that key in the
            // saved state stays in the result.
            if (!state.isEmpty()) {
                key.getClass();
                bundle.putBundle(key, state);
            }
        }
        // Clearing the flag lets the next performRestore merge restored state again.
        this.restored = false;
        return bundle;
    }

    public final void performRestore() {
        if (!this.restored) {
            // The registry may return null here, for example when nothing was restored for this
            // key, and that case only skips the merge below.
            final Bundle restoredState = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            final Bundle merged = CommonUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
            final Bundle s = this.savedState;
            if (s != null) {
                merged.putAll(s);
            }
            if (restoredState != null) {
                // Restored entries are added after the existing ones, so on a shared key the
                // restored value wins.
                merged.putAll(restoredState);
            }
            this.savedState = merged;
            // The flag is set before the handles model is created, so any restore reached while
            // that creation runs is skipped.
            this.restored = true;
            // forces the lazily created handles model to be initialized
            this.handles.getValue();
        }
    }
}
