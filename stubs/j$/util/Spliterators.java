// Stands in for the desugar runtime's j$.util.Spliterators, handing on to java.util.Spliterators.
package j$.util;

public final class Spliterators {
    private Spliterators() {
    }

    public static Spliterator spliterator(java.util.Collection collection, int characteristics) {
        return new Spliterator(java.util.Spliterators.spliterator(collection, characteristics));
    }
}
