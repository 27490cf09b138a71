// Stands in for Crashlytics' CrashlyticsFileMarker (its file store and marker name).
package unnamed;

public final class CrashMarker {
    public final Object fileStore;
    public final Object markerName;

    public CrashMarker(CrashFileStore fileStore, String markerName) {
        this.fileStore = fileStore;
        this.markerName = markerName;
    }
}
