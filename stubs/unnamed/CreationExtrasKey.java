// Stands in for androidx.lifecycle CreationExtras.Key.
package unnamed;

public interface CreationExtrasKey {
}
