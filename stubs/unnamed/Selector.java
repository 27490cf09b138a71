// Stands in for an unidentified library holder whose posted job applies a pending choice to its target.
package unnamed;

public abstract class Selector {
    /** The choice waiting to be applied, or null. */
    public Object pending;
    public Object target;

    public abstract void apply(Object target);
}
