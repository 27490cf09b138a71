// Stands in for Crashlytics' CrashlyticsReport.FilesPayload.
package unnamed;

public abstract class FilesRequest {
}
