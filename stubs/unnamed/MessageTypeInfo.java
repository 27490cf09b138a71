// Stands in for protobuf-lite's MessageInfo: the schema information of a generated message class.
package unnamed;

public interface MessageTypeInfo {
}
