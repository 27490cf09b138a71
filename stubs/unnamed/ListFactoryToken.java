// Stands in for the unidentified marker type of ComponentFactory's list constructor (kind 25).
package unnamed;

public final class ListFactoryToken {
}
