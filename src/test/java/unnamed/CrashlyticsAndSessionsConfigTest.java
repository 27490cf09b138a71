package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsAndSessionsConfigTest {

    @Test
    public void crashReportingStaysOffForThisPackage() {
        assertEquals("com.mengniu.files", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Unit.INSTANCE, CrashlyticsInitializer.INSTANCE.invoke());
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
    }

    @Test
    public void readsTheThreeManifestValuesOrNull() {
        Application app = RuntimeEnvironment.getApplication();
        SessionsConfigReader absent = new SessionsConfigReader(app);
        assertNull(absent.getSessionEnabled());
        assertNull(absent.getSessionSamplingRate());
        assertNull(absent.getSessionRestartTimeout());

        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_sessions_enabled", false);
        metaData.putDouble("firebase_sessions_sampling_rate", 0.25);
        metaData.putInt("firebase_sessions_sessions_restart_timeout", 1800);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        SessionsConfigReader present = new SessionsConfigReader(app);
        assertEquals(Boolean.FALSE, present.getSessionEnabled());
        assertEquals(0.25, present.getSessionSamplingRate(), 0);
        assertEquals(1800_000_000_000L, present.getSessionRestartTimeout().nanos);
    }
}
