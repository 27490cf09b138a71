// Stands in for an R8-merged androidx holder (kind): kind 3 an AccessibilityNodeProviderCompat over a platform provider, kind 7 AppCompatTextView's API 28 super caller.
package unnamed;

public class NodeProviderHolder {
    public final int kind;
    public final Object target;

    public NodeProviderHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void setMaxTextSize(int size) {
    }

    public void setMinTextSize(int size) {
    }
}
