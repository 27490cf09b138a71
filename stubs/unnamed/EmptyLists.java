// Stands in for protobuf-lite's ProtobufArrayList.emptyList(): the shared immutable empty repeated field.
package unnamed;

public abstract class EmptyLists {
    public static final MutabilityList EMPTY_LIST = new MutabilityList();

    static {
        EMPTY_LIST.makeImmutable();
    }
}
