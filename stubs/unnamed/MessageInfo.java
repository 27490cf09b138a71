// Stands in for protobuf-lite's RawMessageInfo: it only holds the (blank) schema string and its objects; nothing decodes them.
package unnamed;

public final class MessageInfo {
    public final GeneratedMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(GeneratedMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
