// Stands in for a protobuf-lite message with one string field (the message that TextHolder builds).
package unnamed;

public final class TextMessage extends GeneratedMessage {
    private static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    private String text = "";

    static {
        registerDefaultInstance(TextMessage.class, DEFAULT_INSTANCE);
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        value.getClass();
        text = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextMessage();
            case NEW_BUILDER:
                return new TextHolder(DEFAULT_INSTANCE);
            // Any other method gets the default instance; generated protobuf-lite code returns its
            // parser or message info there.
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
