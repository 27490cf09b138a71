/*
 * Immutable value pairing a name with an enabled flag and a timestamp, all fixed at construction.
 */
package unnamed;

public final class SettingSnapshot {
    public final String name;
    public final boolean enabled;
    public final long timestamp;

    public SettingSnapshot(final String name, final boolean enabled, final long timestamp) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
