// Stands in for androidx.appcompat TwilightCalculator: sunrise and sunset of a day at a place, and whether it is night.
package unnamed;

public class TwilightCalculator {
    /**
     * Never assigned in this stub, unlike the library, whose getInstance creates the calculator on
     * first use.
     */
    public static TwilightCalculator instance;
    public long sunset;
    public long sunrise;
    /** 0 day, 1 night. */
    public int state;

    /** The renamed code passes a marker and a kind; there is one calculator. */
    public TwilightCalculator(byte unused, int kind) {
    }

    public void calculate(double latitude, double longitude, long time) {
        float daysSince2000 = (time - 946728000000L) / 86400000.0f;
        float meanAnomaly = 6.24006f + daysSince2000 * 0.01720197f;
        double trueAnomaly = 0.0334196f * Math.sin(meanAnomaly) + meanAnomaly
                + 0.000349066f * Math.sin(2 * meanAnomaly) + 5.236E-6f * Math.sin(3 * meanAnomaly);
        double solarLng = trueAnomaly + 1.796593063d + Math.PI;
        double arcLongitude = -longitude / 360;
        float n = Math.round(daysSince2000 - 0.0009f - arcLongitude);
        double solarTransitJ2000 = n + 0.0009f + arcLongitude + 0.0053d * Math.sin(meanAnomaly) - 0.0069d * Math.sin(2 * solarLng);
        double solarDec = Math.asin(Math.sin(solarLng) * Math.sin(0.40927971f));
        double latRad = latitude * 0.0174532925d;
        double cosHourAngle = (Math.sin(-0.10471976f) - Math.sin(latRad) * Math.sin(solarDec)) / (Math.cos(latRad) * Math.cos(solarDec));
        if (cosHourAngle >= 1) {
            state = 1;
            sunset = -1;
            sunrise = -1;
            return;
        } else if (cosHourAngle <= -1) {
            state = 0;
            sunset = -1;
            sunrise = -1;
            return;
        }
        float hourAngle = (float) (Math.acos(cosHourAngle) / (2 * Math.PI));
        sunset = Math.round((solarTransitJ2000 + hourAngle) * 86400000) + 946728000000L;
        sunrise = Math.round((solarTransitJ2000 - hourAngle) * 86400000) + 946728000000L;
        state = sunrise < time && sunset > time ? 0 : 1;
    }
}
