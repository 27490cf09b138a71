// Stands in for Play services' RemoteCall: a call made with the connected client and the task to complete.
package unnamed;

public interface ClientCall {
    void accept(Object client, Object taskSource);
}
