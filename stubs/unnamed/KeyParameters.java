// Stands in for org.bouncycastle.crypto.KeyGenerationParameters as a key pair generator is initialised with it.
package unnamed;

public interface KeyParameters {
}
