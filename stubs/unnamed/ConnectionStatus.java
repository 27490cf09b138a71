// Stands in for Play services' ConnectionResult as a connection callback receives it.
package unnamed;

public class ConnectionStatus {
    /** 0 is success. */
    public final int errorCode;

    public ConnectionStatus() {
        this(0);
    }

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
