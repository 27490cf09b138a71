package unnamed;

/**
 * Builds an Encoder from an encoder context and a data context.
 */
public interface EncoderFactory {
    Encoder create(EncoderContext encoderContext, DataContext dataContext);
}
