// Stands in for the desugar runtime's j$.util.stream.IntStream: a java.util.stream.IntStream under the desugared type.
package j$.util.stream;

public final class IntStream {
    public final java.util.stream.IntStream stream;

    public IntStream(java.util.stream.IntStream stream) {
        this.stream = stream;
    }
}
