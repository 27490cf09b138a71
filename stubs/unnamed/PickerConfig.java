// Stands in for an unidentified library's parcelled picker settings: enabled, size bounds, rotation, angle, fixed flag and its items.
package unnamed;

import java.util.List;

public class PickerConfig {
    public final int kind;
    public boolean enabled;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int rotation;
    public float angle;
    public boolean fixed;
    public List items;

    public PickerConfig(int kind) {
        this.kind = kind;
    }
}
