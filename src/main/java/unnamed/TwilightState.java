/*
 * Registration that reports a day or night state in one of two modes, chosen by the constructor.
 * Mode 0 listens for power-save broadcasts and reports state 2 while power save is on. Mode 1
 * listens for time changes and reports state 2 at night, working out night from the last known
 * location with TwilightCalculator and caching the answer until the next sunrise or sunset. Both
 * modes answer broadcasts with refresh, which asks the owner to reapply day/night. The shared
 * source field holds a PowerManager or a TransportJobScheduler, and the casts in getState depend
 * on mode matching the constructor that was used.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class TwilightState extends ReceiverRegistration {
    // 0 tracks power save mode, 1 tracks day and night.
    public final int mode;

    public final AppCompatDelegateImpl owner;

    /**
     * PowerManager in mode 0 and TransportJobScheduler in mode 1.
     */
    public final Object source;

    public TwilightState(AppCompatDelegateImpl appCompatDelegateImpl, Context context) {
        super(appCompatDelegateImpl);
        this.mode = 0;
        this.owner = appCompatDelegateImpl;
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    @Override // unnamed.ReceiverRegistration
    public final IntentFilter createFilter() {
        switch (this.mode) {
            case 0: {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            }
            default: {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.TIME_SET");
                intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter.addAction("android.intent.action.TIME_TICK");
                return intentFilter;
            }
        }
    }

    @Override // unnamed.ReceiverRegistration
    public final int getState() {
        int activeState = 2;
        Object source = this.source;
        switch (this.mode) {
            case 0:
                // Returns 2 while power save mode is on and 1 otherwise.
                return !PowerSaveCompat.isPowerSaveMode((PowerManager) source) ? 1 : activeState;
            default: {
                // In this mode the scheduler's limits, counts and slots fields hold the twilight
                // cache, the LocationManager and the Context, as the casts below require.
                TransportJobScheduler scheduler = (TransportJobScheduler) source;
                TwilightCache cache = (TwilightCache) scheduler.limits;
                LocationManager locationManager = (LocationManager) scheduler.counts;
                boolean isNight;
                // A cached answer is reused until nextUpdate has passed, so location lookup and
                // the sun calculation run again only after the predicted transition.
                if (cache.nextUpdate > System.currentTimeMillis()) {
                    isNight = cache.isNight;
                } else {
                    Context context = (Context) scheduler.slots;
                    int coarsePermission = PermissionHelper.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                    Location location = null;
                    Location lastKnownLocation;
                    // A result of 0 counts as granted. Without coarse permission, a disabled
                    // network provider or a failed lookup, the network fix is null.
                    if (coarsePermission == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("network");
                            } else {
                                lastKnownLocation = null;
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                            lastKnownLocation = null;
                        }
                    } else {
                        lastKnownLocation = null;
                    }
                    // The GPS fix is read only with fine permission; a failure is logged and
                    // leaves it null.
                    if (PermissionHelper.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                location = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }
                    // Prefers the GPS fix when it is strictly newer than the network fix, or when
                    // it is the only fix available. If GPS is null, the network fix is kept.
                    if (location != null && lastKnownLocation != null
                            ? location.getTime() > lastKnownLocation.getTime() : location != null) {
                        lastKnownLocation = location;
                    }
                    isNight = false;
                    if (lastKnownLocation != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (TwilightCalculator.instance == null) {
                            TwilightCalculator.instance = new TwilightCalculator((byte) 0, 1);
                        }
                        TwilightCalculator calculator = TwilightCalculator.instance;
                        calculator.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(),
                                currentTimeMillis - 86400000L);
                        // Only this call for the current time decides night; a calculator state of
                        // 1 means night.
                        calculator.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), currentTimeMillis);
                        if (calculator.state == 1) {
                            isNight = true;
                        }
                        long sunrise = calculator.sunrise;
                        long sunset = calculator.sunset;
                        calculator.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(),
                                currentTimeMillis + 86400000L);
                        long nextSunrise = calculator.sunrise;
                        long nextUpdate;
                        // When sunrise or sunset is -1, the next check is set 12 hours (43200000
                        // ms) ahead.
                        if (sunrise != -1L && sunset != -1L) {
                            // Picks the next transition plus one minute. For example, with sunrise
                            // at 06:00 and sunset at 18:00, a check at 12:00 sets nextUpdate to
                            // 18:01, one at 20:00 uses tomorrow's sunrise, and one at 04:00 uses
                            // today's 06:00 sunrise.
                            if (currentTimeMillis > sunset) {
                                sunrise = nextSunrise;
                            } else if (currentTimeMillis > sunrise) {
                                sunrise = sunset;
                            }
                            nextUpdate = sunrise + 60000L;
                        } else {
                            nextUpdate = currentTimeMillis + 43200000L;
                        }
                        // The cache is written only on this path, so the fallback below leaves it
                        // unchanged and every later call tries the location lookup again.
                        cache.isNight = isNight;
                        cache.nextUpdate = nextUpdate;
                    } else {
                        Log.i("TwilightManager",
                                "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Field 11 is Calendar.HOUR_OF_DAY. Hours 22 through 5 count as night, so
                        // 23 gives night and 6 gives day.
                        int hour = Calendar.getInstance().get(11);
                        if (hour < 6 || hour >= 22) {
                            isNight = true;
                        }
                    }
                }
                return !isNight ? 1 : activeState;
            }
        }
    }

    @Override // unnamed.ReceiverRegistration
    public final void refresh() {
        AppCompatDelegateImpl owner = this.owner;
        switch (this.mode) {
            case 0: {
                // Both modes react the same way by asking the owner to reapply day/night.
                owner.applyDayNight(true, true);
                return;
            }
            default: {
                owner.applyDayNight(true, true);
                return;
            }
        }
    }

    /**
     * Selects mode 1, so the filter watches time broadcasts and getState treats source as a
     * TransportJobScheduler.
     */
    public TwilightState(AppCompatDelegateImpl appCompatDelegateImpl, TransportJobScheduler transportJobScheduler) {
        super(appCompatDelegateImpl);
        this.mode = 1;
        this.owner = appCompatDelegateImpl;
        this.source = transportJobScheduler;
    }
}
