// Stands in for the unidentified library delegate of a Holder.
package unnamed;

public class Delegate {
}
