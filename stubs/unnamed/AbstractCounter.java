// Stands in for the unidentified library base of ResettableCounter.
package unnamed;

public abstract class AbstractCounter {
    public abstract void reset();
}
