package unnamed;

public final class ForwardingSubclass extends HolderBase {
    public ForwardingSubclass(is4 source) {
        super(source);
    }
}
