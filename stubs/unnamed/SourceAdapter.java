// Stands in for the Play-services phenotype adapter (unidentified) over a flag value source.
package unnamed;

public final class SourceAdapter {
    public final ValueSource source;

    public SourceAdapter(ValueSource source) {
        this.source = source;
    }
}
