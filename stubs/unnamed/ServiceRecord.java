// Stands in for libsu's RootServiceManager.RemoteServiceRecord: a bound root service and the process cleaner it belongs to.
package unnamed;

public final class ServiceRecord {
    public ServiceConnectionCleaner cleaner;
}
