// Stands in for the generated protobuf-lite Builder of ConfigMessage and ProtoItemList.
package unnamed;

public final class ChildBuilder extends HolderBase {
    public ChildBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
