/*
 * Single-method factory that makes a Decoder from a SourceResult and a DataContext.
 */
package unnamed;

/**
 * Builds a Decoder from a source result and a data context.
 */
public interface DecoderFactory {
    Decoder create(SourceResult sourceResult, DataContext dataContext);
}
