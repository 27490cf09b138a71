/*
 * Holds one boolean flag from the measurement flag factory, defaulting to true.
 */
package unnamed;

public final class SessionFeatureFlags {
    public static final BooleanFlag fixBackgroundEngagement = MeasurementFlags.factory.booleanFlag("measurement.client.sessions.enable_fix_background_engagement", true);
}
