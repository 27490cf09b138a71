// Stands in for Sui's (Shizuku API) client state: the service Sui hands to the app and the cached grant; no Sui runs here, so no service is handed over.
package unnamed;

public abstract class SuiPermissionState {
    public static boolean granted;

    public static ISuiService service() {
        return null;
    }
}
