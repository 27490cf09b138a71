/*
 * Builds intents for the app's own activities from a Kotlin class.
 */
package unnamed;

import android.content.Intent;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Intents for the app's own components.
 */
public abstract class Intents {
    public static Intent newIntent(KClass activityClass) {
        // The application context comes from ApplicationHolder, so no activity is needed to build
        // the intent.
        return new Intent(ApplicationHolder.get(), JvmClassMappingKt.getJavaClass(activityClass));
    }
}
