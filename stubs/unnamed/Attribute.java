// Stands in for Crashlytics' CrashlyticsReport.CustomAttribute base type.
package unnamed;

public abstract class Attribute {
}
