// Stands in for the Play-services phenotype holder (unidentified) of a source adapter.
package unnamed;

public final class AdapterHolder {
    public final SourceAdapter adapter;

    public AdapterHolder(SourceAdapter adapter) {
        this.adapter = adapter;
    }
}
