// Stands in for the (obfuscated) protobuf-lite message that UnknownMessageBuilder builds; the app sets none of its fields.
package unnamed;

public final class UnknownMessage extends GeneratedMessage {
    private static final UnknownMessage DEFAULT_INSTANCE = new UnknownMessage();

    static {
        registerDefaultInstance(UnknownMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UnknownMessage();
            case NEW_BUILDER:
                return new UnknownMessageBuilder(DEFAULT_INSTANCE);
            // Any other request gets the default instance, including parser and message-info
            // requests; generated lite messages answer those separately and throw
            // UnsupportedOperationException for unknown ones.
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
