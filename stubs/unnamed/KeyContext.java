// Stands in for the key context (unidentified library) that comes with a public key; no member of it is called.
package unnamed;

public final class KeyContext {
}
