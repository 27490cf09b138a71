/*
 * Abstract KeySpec base type that declares no members of its own.
 */
package unnamed;

import java.security.spec.KeySpec;

public abstract class KeyMaterialSpec implements KeySpec {
}
