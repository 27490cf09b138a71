// Stands in for protobuf-lite's GeneratedMessageLite.Builder: holds the message under construction, copy-on-write.
package unnamed;

public abstract class HolderBase {
    public GeneratedMessage message;

    protected HolderBase() {
    }

    public HolderBase(GeneratedMessage defaultInstance) {
        this.message = defaultInstance.newMutableInstance();
    }

    /** Copies the message before a change once it has been built (GeneratedMessageLite.Builder.copyOnWrite). */
    public final void ensureMutable() {
        if (!message.isMutable()) {
            message = message.mutableCopy();
        }
    }

    /** Freezes and returns the message; later changes through this builder go to a copy. */
    public final GeneratedMessage build() {
        // No isInitialized check, so a missing required field never throws here, unlike protobuf's
        // Builder.build.
        if (message.isMutable()) {
            message.makeImmutable();
        }
        return message;
    }
}
