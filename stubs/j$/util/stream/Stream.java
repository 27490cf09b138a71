// Stands in for the desugar runtime's j$.util.stream.Stream: a java.util.stream.Stream under the desugared type.
package j$.util.stream;

public final class Stream {
    public final java.util.stream.Stream stream;

    public Stream(java.util.stream.Stream stream) {
        this.stream = stream;
    }
}
