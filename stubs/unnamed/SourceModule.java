// Stands in for the Play-services phenotype module (unidentified) that holds a flag value source.
package unnamed;

public final class SourceModule {
    public final ValueSource source;

    public SourceModule(ValueSource source) {
        this.source = source;
    }
}
