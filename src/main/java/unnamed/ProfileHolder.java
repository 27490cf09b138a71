/*
 * A single shared instance; refresh replaces Preferences.principalValue's value with a new
 * PrefsHolder snapshot through setValue.
 */
package unnamed;

/**
 * The current settings profile.
 */
public final class ProfileHolder {
    public static final ProfileHolder current = new ProfileHolder();

    /** Reads the stored settings again into Preferences.principalValue. */
    public void refresh() {
        Preferences.principalValue.setValue(PrefsHolder.get());
    }
}
