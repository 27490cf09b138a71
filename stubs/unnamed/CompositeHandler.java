// Stands in for a merged Play-services policy object chosen by kind (RuntimeEnvironment uses kind 8).
package unnamed;

public final class CompositeHandler {
    public final int kind;

    public CompositeHandler(int kind) {
        this.kind = kind;
    }
}
