// Stands in for the (obfuscated) protobuf-lite message that ForwardingSubclass builds; its fields are not in the first commit.
package unnamed;

public final class is4 extends GeneratedMessage {
    private static final is4 DEFAULT_INSTANCE = new is4();

    static {
        registerDefaultInstance(is4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new is4();
            case NEW_BUILDER:
                return new ForwardingSubclass(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
