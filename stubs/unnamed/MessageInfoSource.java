// Stands in for protobuf-lite's MessageInfoFactory: which message classes it describes, and their message info.
package unnamed;

public interface MessageInfoSource {
    boolean isMessageType(Class<?> messageType);

    MessageTypeInfo messageInfo(Class<?> messageType);
}
