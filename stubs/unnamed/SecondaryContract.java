// Stands in for a Bouncy Castle OID-constants interface whose fields R8 inlined; nothing is left of it.
package unnamed;

public interface SecondaryContract {
}
