/*
 * Extends a delegate-hosting activity with an AppCompat delegate that is created on first use,
 * night-mode theming and up navigation. On its first access the delegate is built, the activity is
 * added to ThemeNightMode.activities, and its local night mode is brought in line with the stored
 * setting. onCreate fixes the theme and task colour before calling super. onSupportNavigateUp
 * finishes, navigates up directly, or rebuilds the chain of parent activities as a new stack.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.mengniu.files.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class BaseActivity extends DelegateHostActivity {
    public boolean delegateInitialized;

    /**
     * Registers a saved-state provider under the key "androidx:appcompat" and a context-available
     * listener, both bound to this activity, as soon as it is constructed.
     */
    public BaseActivity() {
        ((CallableSupplier) savedStateRegistryController.registry).registerSavedStateProvider("androidx:appcompat", new SavedStateHook(this));
        addOnContextAvailableListener(new OnContextAvailableHook(this));
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new AppCompatDelegateImpl(this, null, this, this);
        }
        AppCompatDelegateImpl appCompatDelegateImpl = this.delegate;
        if (!this.delegateInitialized) {
            // The flag is set before the night-mode check because getDelegate is called again
            // below, and that nested call must skip this block instead of recursing without end.
            this.delegateInitialized = true;
            ThemeNightMode.activities.add(this);
            int nightMode = ((NightModeConfig) CompatUtils.requireValue(StorageRegistry.nightModeSetting)).nightMode;
            if (((AppCompatDelegateImpl) getDelegate()).mLocalNightMode != nightMode) {
                getDelegate().setLocalNightMode(nightMode);
            }
        }
        // The local was captured before initialisation, but it holds the same delegate that the
        // nested calls return.
        return appCompatDelegateImpl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            getDelegate();
            LinkedHashMap modes = NightModeCache.modes;
            // Calls a reflectively looked-up no-argument method on this activity and caches its
            // Integer result per activity in NightModeCache.modes.
            Integer num = (Integer) ((Method) LazyMethodHolder.lazyMethod.getValue()).invoke(this, new Object[0]);
            int value = num.intValue();
            NightModeCache.modes.put(this, num);
            // The theme is set before super.onCreate so that views created during creation already
            // use it.
            setTheme(NightModeCache.resolveNightMode(value, this));
            if (Build.VERSION.SDK_INT >= 24) {
                int defaultColor = NoValue.resolveColorStateList(this, R.attr.colorSurface).getDefaultColor();
                // Only an opaque, non-zero surface colour is used, because the framework rejects a
                // translucent primary colour; for example, alpha 128 is skipped.
                if (defaultColor != 0 && Color.alpha(defaultColor) == 255) {
                    setTaskDescription(new ActivityManager.TaskDescription(null, null, defaultColor));
                }
            }
            super.onCreate(savedInstanceState);
        } catch (Throwable t) {
            // Rethrows any failure, including checked reflection exceptions, unchanged and
            // unwrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent upIntent = ChannelCloser.getParentActivityIntent(this);
        // With no declared parent, up simply closes this activity.
        if (upIntent == null) {
            finish();
            return true;
        }
        if (!shouldUpRecreateTask(upIntent)) {
            navigateUpTo(upIntent);
            return true;
        }
        // Rebuild the back stack of parent activities before navigating up.
        ArrayList parentStack = new ArrayList();
        Intent parentIntent = ChannelCloser.getParentActivityIntent(this);
        if (parentIntent == null) {
            parentIntent = ChannelCloser.getParentActivityIntent(this);
        }
        if (parentIntent != null) {
            ComponentName component = parentIntent.getComponent();
            if (component == null) {
                component = parentIntent.resolveActivity(getPackageManager());
            }
            int size = parentStack.size();
            try {
                // Each older ancestor is inserted at the front. If B's parent is A, the list ends
                // as [A, B], with the root first and the direct parent last, on top.
                Intent ancestor = ChannelCloser.getParentIntentForComponent(this, component);
                while (ancestor != null) {
                    parentStack.add(size, ancestor);
                    ancestor = ChannelCloser.getParentIntentForComponent(this, ancestor.getComponent());
                }
                parentStack.add(parentIntent);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                throw new IllegalArgumentException(e);
            }
        }
        // The list can be empty only when no parent intent was found; the problem is reported and
        // up is treated as unhandled.
        if (parentStack.isEmpty()) {
            Checks.report("No intents added to TaskStackBuilder; cannot startActivities");
            return false;
        }
        Intent[] intents = (Intent[]) parentStack.toArray(new Intent[0]);
        // The root intent is copied before a fixed set of flags is added to it, so the intent
        // returned by the lookup is left unchanged.
        intents[0] = new Intent(intents[0]).addFlags(268484608);
        startActivities(intents, null);
        try {
            // finishAffinity can throw IllegalStateException; plain finish is then the fallback.
            finishAffinity();
        } catch (IllegalStateException ignored) {
            finish();
        }
        return true;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure this cast is unchecked, so the throwable leaves exactly as it
        // was passed in.
        throw (T) thrown;
    }
}
