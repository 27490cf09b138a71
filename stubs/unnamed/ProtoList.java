// Stands in for protobuf-lite's Internal.ProtobufList.
package unnamed;

import java.util.List;

/**
 * Lacks ProtobufList's makeImmutable, isModifiable and mutableCopyWithCapacity.
 */
public interface ProtoList extends List {
}
