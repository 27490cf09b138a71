// Stands in for androidx.core ViewCompat.AccessibilityViewProperty: a view property with its tag key, type and minimum SDK.
package unnamed;

import android.view.View;

public abstract class AccessibilityViewProperty {
    public int id;
    public Class<?> valueType;
    public int contentChangeType;
    public int frameworkMinimumSdk;

    public AccessibilityViewProperty(int kind) {
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public abstract boolean valuesEqual(Object oldValue, Object value);
}
