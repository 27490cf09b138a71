// Stands in for androidx.appcompat TwilightManager.TwilightState: the last night answer and when it expires.
package unnamed;

public class TwilightCache {
    public boolean isNight;
    public long nextUpdate;
}
