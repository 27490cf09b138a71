/*
 * Sends a quality report as a default-priority JSON event on the transport named
 * FIREBASE_APPQUALITY_SESSION, getting the transport factory from the provider on each publish.
 */
package unnamed;

public final class SessionQualityReporter {
    public final ProviderHolder transportProvider;

    public SessionQualityReporter(ProviderHolder providerHolder) {
        providerHolder.getClass();
        this.transportProvider = providerHolder;
    }

    public final void publishSession(QualityReport qualityReport) {
        ((TransportFactoryImpl) this.transportProvider.get()).getTransport("FIREBASE_APPQUALITY_SESSION", new Encoding("json"), new EventTransformer(this)).schedule(new Event(qualityReport, Priority.DEFAULT), new NoOpScheduleCallback());
    }
}
