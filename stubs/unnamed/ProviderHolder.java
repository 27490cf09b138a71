// Stands in for com.google.firebase.inject.Provider<TransportFactory>.
package unnamed;

public interface ProviderHolder {
    Object get();
}
