// Stands in for androidx.preference SwitchPreferenceCompat: a row with a switch; a click offers the other state to the
// change listener and, if taken, sets it (kept under its key).
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.mengniu.files.R;

public class SwitchPreferenceCompat extends Preference {
    private boolean checked;

    public SwitchPreferenceCompat(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Persists and notifies on every call; androidx persists only on a change or the first
        // set, and notifies only on a change.
        this.checked = checked;
        persistBoolean(checked);
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        setChecked(getPersistedBoolean(defaultValue != null && (Boolean) defaultValue));
    }

    @Override
    protected void onClick() {
        if (callChangeListener(!checked)) {
            setChecked(!checked);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        CompoundButton widget = (CompoundButton) holder.findViewById(R.id.preferenceSwitch);
        widget.setVisibility(View.VISIBLE);
        widget.setChecked(checked);
    }
}
