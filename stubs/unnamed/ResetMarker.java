// Stands in for the unidentified library marker that ResettableCounter creates at class load.
package unnamed;

public final class ResetMarker {
    public final int kind;

    public ResetMarker(int kind) {
        this.kind = kind;
    }
}
