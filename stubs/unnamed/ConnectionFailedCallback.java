// Stands in for Play services' BaseGmsClient connection-failed callback.
package unnamed;

public interface ConnectionFailedCallback {
    void onEvent(ConnectionStatus status);
}
