/*
 * An immutable holder of one night-mode int; the constructor does no range check.
 */
package unnamed;

/**
 * The stored night mode: AppCompatDelegate's MODE_NIGHT values (-1 follow system, 0 auto by time, 1 no, 2 yes,
 * 3 auto by battery saver).
 */
public final class NightModeConfig {
    public final int nightMode;

    public NightModeConfig(int nightMode) {
        this.nightMode = nightMode;
    }
}
