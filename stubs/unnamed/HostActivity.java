// Stands in for androidx.fragment FragmentActivity with androidx.activity ComponentActivity and appcompat's action bar:
// the saved-state registry, context-available hooks, the fragment manager moved along the activity (its fragments
// saved and made again on a recreation), Back through the fragment back stack (after the enabled back callbacks) and a
// Toolbar as the action bar, holding the options menu.
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public abstract class HostActivity extends LifecycleActivity {
    public final SavedStateController savedStateRegistryController = new SavedStateController();
    public final List<OnContextAvailable> contextAvailableListeners = new ArrayList<>();
    public FragmentManagerHost fragmentManager;
    public ActionBar actionBar;
    public final List<BackCallback> backCallbacks = new ArrayList<>();

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    public void addOnContextAvailableListener(OnContextAvailable listener) {
        contextAvailableListeners.add(listener);
    }

    public FragmentManagerHost getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManagerHost(this, null);
        }
        return fragmentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedStateRegistryController.registry.restoredState = savedInstanceState == null ? null
                : savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        for (OnContextAvailable listener : new ArrayList<>(contextAvailableListeners)) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().restoreAllState(savedInstanceState == null ? null
                : savedInstanceState.getBundle("android:support:fragments"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // FragmentActivity dispatches activity-created only on its first start, while this stub
        // dispatches it again on every onStart.
        getSupportFragmentManager().dispatchActivityCreated();
        getSupportFragmentManager().dispatchState(1);
    }

    /**
     * No onPause or onStop override passes pause or stop to the fragment manager, unlike
     * FragmentActivity, which moves its fragments down with the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSupportFragmentManager().dispatchState(2);
    }

    @Override
    public void onDestroy() {
        getSupportFragmentManager().dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateRegistryController.registry.performSave(outState);
        outState.putBundle("android:support:fragments", getSupportFragmentManager().saveAllState());
    }

    @Override
    public void onBackPressed() {
        for (int i = backCallbacks.size() - 1; i >= 0; i--) {
            if (backCallbacks.get(i).enabled) {
                backCallbacks.get(i).handleOnBackPressed();
                return;
            }
        }
        if (!getSupportFragmentManager().popBackStack()) {
            super.onBackPressed();
        }
    }

    /** AppCompatActivity.setSupportActionBar. */
    public void setActionBarToolbar(Toolbar toolbar) {
        actionBar = new ActionBar(toolbar, getDrawable(com.mengniu.files.R.drawable.ic_arrow_back), view -> onSupportNavigateUp());
        toolbar.setTitle(getTitle());
        // The toolbar's menu is the options menu that this activity fills; its item clicks come back through
        // onMenuItemSelected.
        MenuHolder menuHolder = new MenuHolder(toolbar, this);
        toolbar.setOnMenuItemClickListener(new DispatchAdapter(0, menuHolder)::onMenuItemClick);
        actionBar.menuInvalidator = new TaskRunnable(24, menuHolder);
        invalidateOptionsMenu();
    }

    /** AppCompatActivity.invalidateOptionsMenu: a toolbar made the action bar fills its menu again. */
    @Override
    public void invalidateOptionsMenu() {
        if (actionBar != null) {
            actionBar.invalidateOptionsMenu();
        } else {
            super.invalidateOptionsMenu();
        }
    }

    /** AppCompatActivity.getSupportActionBar. */
    public ActionBar getActionBarController() {
        return actionBar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && actionBar != null && actionBar.homeAsUp) {
            return onSupportNavigateUp();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This stub always finishes and returns true, while AppCompatActivity navigates to the parent
     * activity intent and returns false when there is none.
     */
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
