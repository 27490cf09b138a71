/*
 * Looks up ContextThemeWrapper's getThemeResId by reflection once and caches the Method in a
 * Kotlin lazy.
 */
package unnamed;

import android.view.ContextThemeWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * ContextThemeWrapper.getThemeResId, looked up once: the theme resource an activity was given.
 */
public abstract class LazyMethodHolder {
    /**
     * Kotlin's default lazy is synchronized, so the lookup runs once even when threads race on
     * first access.
     */
    public static final Lazy lazyMethod = LazyKt.lazy(() -> {
        try {
            return ContextThemeWrapper.class.getMethod("getThemeResId");
        } catch (NoSuchMethodException e) {
            // A missing method surfaces as IllegalStateException on first access, and again on
            // each later access.
            throw new IllegalStateException(e);
        }
    });
}
