// Stands in for library holders merged under one name; here Crashlytics' CrashlyticsFileMarker (its file store and marker name).
package unnamed;

public final class Transition2 {
    public final Object fileStore;
    public final Object markerName;

    public Transition2(CrashFileStore fileStore, String markerName) {
        this.fileStore = fileStore;
        this.markerName = markerName;
    }
}
