// Stands in for the desugar runtime's j$.util.Spliterator: a java.util.Spliterator under the desugared type.
package j$.util;

public final class Spliterator {
    public final java.util.Spliterator spliterator;

    public Spliterator(java.util.Spliterator spliterator) {
        this.spliterator = spliterator;
    }
}
