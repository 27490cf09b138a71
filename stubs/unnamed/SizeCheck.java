// Stands in for coil's HardwareBitmapService: whether hardware bitmaps may be used for a size, and at all.
package unnamed;

public interface SizeCheck {
    boolean bothExceedLimit(SizeHolder size);

    boolean isEnabled();
}
