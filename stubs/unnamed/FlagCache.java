// Stands in for Play-services measurement's flags object: each flag is made once, on first read, in its own slot.
package unnamed;

import com.google.android.gms.internal.measurement.d;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class FlagCache {
    public final AtomicReferenceArray cache = new AtomicReferenceArray(128);
    public final Object source = new FlagFactory();

    private d flag(int slot, String name, Object defaultValue) {
        d flag = (d) cache.get(slot);
        if (flag == null) {
            cache.compareAndSet(slot, null, new d(name, defaultValue, ((FlagFactory) source).valueSource));
            flag = (d) cache.get(slot);
        }
        return flag;
    }

    public d longFlag(int slot, long defaultValue, String name) {
        return flag(slot, name, Long.valueOf(defaultValue));
    }

    public d stringFlag(int slot, String name, String defaultValue) {
        return flag(slot, name, defaultValue);
    }

    public d booleanFlag(String name, boolean defaultValue, int slot) {
        return flag(slot, name, Boolean.valueOf(defaultValue));
    }
}
