// Stands in for the generated protobuf-lite Internal.EnumVerifier objects of Duration's three enum fields.
package unnamed;

public abstract class FieldVerifiers {
    public interface EnumVerifier {
        boolean isInRange(int number);
    }

    public static final EnumVerifier TYPE_VERIFIER = number -> number >= 0 && number <= 4;
    public static final EnumVerifier DURATION_VERIFIER = number -> number >= 0;
    public static final EnumVerifier MODE_VERIFIER = number -> number >= 0 && number <= 5;
}
