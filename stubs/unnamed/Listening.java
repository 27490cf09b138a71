// Stands in for an unidentified library's listener, as a ListenerList holds it.
package unnamed;

public interface Listening {
}
