// Stands in for androidx.preference PreferenceGroupAdapter's sync: something that rebuilds its items when asked.
package unnamed;

public interface Refresher {
    void refresh();
}
