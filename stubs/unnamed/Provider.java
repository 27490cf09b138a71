// Stands in for com.google.firebase.inject.Provider.
package unnamed;

public interface Provider {
    Object get();
}
