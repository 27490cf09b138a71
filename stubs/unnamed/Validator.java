// Stands in for Play services' BaseGmsClient connection-failed callback.
package unnamed;

public interface Validator {
    void onEvent(ConnectionStatus status);
}
