// Stands in for Play services' Task as the queued task listeners receive it.
package unnamed;

public interface ListenerEvent {
}
