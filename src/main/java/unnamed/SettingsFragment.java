/*
 * Settings screen: onCreateView inflates the layout and records the toolbar in binding.
 * onActivityCreated then installs that toolbar as the activity's action bar, with the up arrow
 * shown. That order matters, because binding is set only in onCreateView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mengniu.files.R;

public final class SettingsFragment extends BaseFragment {
    public SettingsFragmentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.settings_fragment, viewGroup, false);
        Toolbar toolbar = (Toolbar) ViewBindingUtils.findChildViewById(inflate, R.id.toolbar);
        // Without the toolbar view no binding is made, and failNull reports the missing ID by
        // resource name.
        if (toolbar != null) {
            CoordinatorLayout root = (CoordinatorLayout) inflate;
            this.binding = new SettingsFragmentBinding(root, toolbar);
            return root;
        }
        NullCheck.failNull("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.toolbar)));
        return null;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        // called is set directly instead of calling the superclass method.
        this.called = true;
        // requireActivity ties this to a live host activity, whose toolbar setup and action bar
        // controller come next.
        HostActivity activity = requireActivity();
        activity.setActionBarToolbar((Toolbar) this.binding.toolbar);
        ActionBar actionBar = activity.getActionBarController();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
