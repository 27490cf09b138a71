// Stands in for Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.
package unnamed;

public abstract class BinaryImage {
}
