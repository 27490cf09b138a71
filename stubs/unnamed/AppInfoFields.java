// Stands in for the app-icon loader's reflective fields of ApplicationInfo's version code.
package unnamed;

import android.content.pm.ApplicationInfo;
import java.lang.reflect.Field;

public abstract class AppInfoFields {
    public static final SynchronizedLazyImpl versionCodeField = new SynchronizedLazyImpl(() -> field("versionCode"));
    public static final SynchronizedLazyImpl longVersionCodeField = new SynchronizedLazyImpl(() -> field("longVersionCode"));

    private static Field field(String name) {
        try {
            Field field = ApplicationInfo.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
