// Stands in for Firebase Crashlytics' ReportQueue: the transport its reports go through; nothing is sent.
package unnamed;

public final class DataSender {
    public final TransportImpl holder;

    public DataSender(TransportImpl holder) {
        this.holder = holder;
    }
}
