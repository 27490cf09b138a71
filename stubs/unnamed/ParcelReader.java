// Stands in for Play services' SafeParcelReader (RuntimeEnvironment only names its class).
package unnamed;

public abstract class ParcelReader {
}
