// Stands in for Firebase's AnalyticsConnector: where Crashlytics logs its breadcrumb events. Nothing is sent.
package unnamed;

public interface AnalyticsConnector {
}
