// Stands in for Firebase's AnalyticsConnectorImpl: hands events to a measurement stand-in that sends nothing.
package unnamed;

public final class AnalyticsConnectorImpl implements AnalyticsConnector {
    public final MeasurementSdk measurement;

    public AnalyticsConnectorImpl(MeasurementSdk measurement) {
        this.measurement = measurement;
    }
}
