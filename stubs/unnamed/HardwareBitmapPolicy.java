// Stands in for coil's ImmutableHardwareBitmapService: hardware bitmaps allowed or not, on any thread.
package unnamed;

public final class HardwareBitmapPolicy {
    public final boolean allow;

    public HardwareBitmapPolicy(boolean allow) {
        this.allow = allow;
    }

    public boolean allowHardwareMainThread(SizeHolder size) {
        return allow;
    }

    public boolean allowHardwareWorkerThread() {
        return allow;
    }
}
