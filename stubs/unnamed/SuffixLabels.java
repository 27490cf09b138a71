// Stands in for okhttp's PublicSuffixDatabase constants: the wildcard label "*".
package unnamed;

public final class SuffixLabels {
    public static final ByteSequence DEFAULT = ByteSequence.encodeUtf8("*");
}
