// Stands in for androidx.appcompat AppCompatDelegateImpl: the action-mode views its fade listeners finish, and the
// activity's local night mode, mapped (auto modes through TwilightState) and applied to its configuration.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public ActionBarContextView mActionModeView;
    public ViewPropertyAnimatorCompat mFadeAnim;
    public PopupWindow mActionModePopup;
    public View mSubDecor;

    public Object host;
    public int mLocalNightMode = -100;
    public TwilightState mAutoTimeNightModeManager;
    public TwilightState mAutoBatteryNightModeManager;

    public AppCompatDelegateImpl() {
    }

    /**
     * Window and callback are ignored here, whereas AppCompatDelegateImpl keeps them to install
     * its own window callback.
     */
    public AppCompatDelegateImpl(Context context, Window window, Object callback, Object host) {
        this.context = context;
        this.host = host;
    }

    @Override
    public void setLocalNightMode(int mode) {
        if (mLocalNightMode != mode) {
            mLocalNightMode = mode;
            applyDayNight(true, true);
        }
    }

    /** The night mode to apply: 1 no, 2 yes, -1 the system's. */
    public int mapNightMode(Context context, int mode) {
        switch (mode) {
            case -100:
                return -1;
            case -1:
            case 1:
            case 2:
                return mode;
            case 0:
                return getAutoTimeNightModeManager(context).getState();
            case 3:
                return getAutoBatteryNightModeManager(context).getState();
            default:
                throw new IllegalStateException("Unknown value set for night mode. Please use one of the MODE_NIGHT values from AppCompatDelegate.");
        }
    }

    public TwilightState getAutoTimeNightModeManager(Context context) {
        if (mAutoTimeNightModeManager == null) {
            Context app = context.getApplicationContext();
            mAutoTimeNightModeManager = new TwilightState(this, new TransportJobScheduler(app,
                    app.getSystemService(Context.LOCATION_SERVICE), new TwilightCache()));
        }
        return mAutoTimeNightModeManager;
    }

    public TwilightState getAutoBatteryNightModeManager(Context context) {
        if (mAutoBatteryNightModeManager == null) {
            mAutoBatteryNightModeManager = new TwilightState(this, context);
        }
        return mAutoBatteryNightModeManager;
    }

    /**
     * Puts the mapped night mode into the activity's configuration: before the activity is created it is changed in
     * place, afterwards the activity is recreated. The auto modes listen for their broadcasts meanwhile.
     */
    public boolean applyDayNight(boolean allowRecreation, boolean isLocalOnly) {
        // An unset local mode falls back to following the system here, whereas AppCompat falls
        // back to the app-wide default night mode.
        int mode = mLocalNightMode != -100 ? mLocalNightMode : -1;
        int mapped = mapNightMode(context, mode);
        int night = mapped == 2 ? Configuration.UI_MODE_NIGHT_YES : mapped == 1 ? Configuration.UI_MODE_NIGHT_NO
                : Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean changed = false;
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            Resources resources = activity.getResources();
            Configuration current = resources.getConfiguration();
            if ((current.uiMode & Configuration.UI_MODE_NIGHT_MASK) != night) {
                changed = true;
                boolean created = host instanceof HostActivity
                        && ((HostActivity) host).lifecycleRegistry.getCurrentState().compareTo(LifecycleState.CREATED) >= 0;
                if (allowRecreation && created) {
                    activity.recreate();
                } else {
                    Configuration updated = new Configuration(current);
                    updated.uiMode = night | (current.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
                    resources.updateConfiguration(updated, resources.getDisplayMetrics());
                }
            }
        }
        if (mode == 0) {
            getAutoTimeNightModeManager(context).registerReceiver();
        } else if (mAutoTimeNightModeManager != null) {
            mAutoTimeNightModeManager.unregisterReceiver();
        }
        if (mode == 3) {
            getAutoBatteryNightModeManager(context).registerReceiver();
        } else if (mAutoBatteryNightModeManager != null) {
            mAutoBatteryNightModeManager.unregisterReceiver();
        }
        return changed;
    }
}
