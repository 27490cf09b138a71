// Stands in for the desugar runtime's j$.util.Collection: the stream methods under their desugared names.
package j$.util;

public interface Collection {
    j$.util.stream.Stream parallelStream_2();

    Spliterator spliterator_2();

    j$.util.stream.Stream stream_2();
}
