package unnamed;

/**
 * A source that InputSourceWrapper wraps (TransformFunction case 11).
 */
public interface InputSource {
}
