// Stands in for an R8-merged library class whose instances differ only by their kind number.
package unnamed;

public final class BufferPool {
    public final int kind;

    public BufferPool(int kind) {
        this.kind = kind;
    }
}
