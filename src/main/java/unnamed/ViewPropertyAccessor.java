/*
 * Reads, writes and compares one of four accessibility properties on a View, picked by kind and
 * reached through compat helpers. The two flags are cast to Boolean and the pane title and state
 * description to CharSequence, so a value of another type fails with ClassCastException.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * 在View中存取某个属性.
 */
public final class ViewPropertyAccessor extends AccessibilityViewProperty {
    /**
     * Selects the property: 0 screen-reader focusable, 1 accessibility pane title, 2 state
     * description, and any other value accessibility heading.
     */
    public final int kind;

    /**
     * Only kind is declared here; id, value type, content-change type and minimum SDK fill
     * inherited fields after super(0).
     */
    public ViewPropertyAccessor(int id, Class<?> valueType, int contentChangeType, int frameworkMinimumSdk, int kind) {
        super(0);
        this.kind = kind;
        this.id = id;
        this.valueType = valueType;
        this.contentChangeType = contentChangeType;
        this.frameworkMinimumSdk = frameworkMinimumSdk;
    }

    @Override
    public final Object getValue(View view) {
        switch (kind) {
            case 0:
                return ViewCompatHelper.isScreenReaderFocusable(view);
            case 1:
                return ViewCompatHelper.getAccessibilityPaneTitle(view);
            case 2:
                return ViewTextHelper.getStateDescription(view);
            default:
                return ViewCompatHelper.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void setValue(View view, Object value) {
        switch (kind) {
            case 0:
                ViewCompatHelper.setScreenReaderFocusable(view, (Boolean) value);
                break;
            case 1:
                ViewCompatHelper.setAccessibilityPaneTitle(view, (CharSequence) value);
                break;
            case 2:
                ViewTextHelper.setStateDescription(view, (CharSequence) value);
                break;
            default:
                ViewCompatHelper.setAccessibilityHeading(view, (Boolean) value);
                break;
        }
    }

    // Returns true when the two values differ; a null Boolean counts as false.
    @Override
    public final boolean valuesEqual(Object oldValue, Object value) {
        switch (kind) {
            case 0: {
                Boolean oldFlag = (Boolean) oldValue;
                Boolean newFlag = (Boolean) value;
                // e.g. an old null and a new false both count as false, so no difference is
                // reported.
                return (oldFlag != null && oldFlag) != (newFlag != null && newFlag);
            }
            case 1:
            case 2:
                // TextUtils.equals treats two nulls as equal and compares the text by content.
                return !TextUtils.equals((CharSequence) oldValue, (CharSequence) value);
            default: {
                Boolean oldFlag = (Boolean) oldValue;
                Boolean newFlag = (Boolean) value;
                return (oldFlag != null && oldFlag) != (newFlag != null && newFlag);
            }
        }
    }
}
