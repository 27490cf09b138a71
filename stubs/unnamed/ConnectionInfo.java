// Stands in for libsu's com.topjohnwu.superuser.ipc.RootService (a root service), under the name its callers use.
package unnamed;

public abstract class ConnectionInfo {
}
