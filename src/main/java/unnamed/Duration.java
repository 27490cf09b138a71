/*
 * Message with three enum-like int fields (type, duration and mode), each kept as a zero-based
 * code plus a presence bit in bitField0_ (type 1, duration 2, mode 4). The type and mode setters
 * store value − 1, and setDuration converts the value through AttemptLogger. The getters map each
 * code back and report 1 whenever the mapping gives 0. dynamicMethod supplies GeneratedMessage
 * with the shared default instance, new instances, builders, the MessageInfo schema and a lazily
 * created parser.
 */
package unnamed;

public final class Duration extends GeneratedMessage {
    /**
     * Built and registered in the static initializer; newBuilder, the parser and the builder and
     * schema cases all start from this one instance.
     */
    private static final Duration DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private int modeCode_;
    private int durationCode_;
    private int typeCode_;

    static {
        Duration duration = new Duration();
        DEFAULT_INSTANCE = duration;
        GeneratedMessage.registerDefaultInstance(Duration.class, duration);
    }

    public static DurationBuilder newBuilder() {
        return (DurationBuilder)DEFAULT_INSTANCE.newBuilderForType();
    }

    public static Duration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setMode(final int value) {
        // Stored one lower than the caller's value, so setMode(1) stores code 0, which getMode
        // maps back to 1.
        this.modeCode_ = value - 1;
        this.bitField0_ |= 4;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // The selector is shifted to zero-based before the switch; for example n = 7 reaches case
        // 6 and returns the parser, while n = 2 and any unlisted value fall to the default branch
        // and throw.
        switch (n - 1) {
            default:
                throw null;
            case 6:
                final Parser parser = Duration.PARSER;
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it, so racing threads create only one parser.
                if (parser == null) {
                    Parser parser2;
                    synchronized (Duration.class) {
                        if ((parser2 = Duration.PARSER) == null) {
                            parser2 = new InstanceParser(Duration.DEFAULT_INSTANCE);
                            Duration.PARSER = parser2;
                        }
                    }
                    return parser2;
                }
                return parser;
            case 5:
                return Duration.DEFAULT_INSTANCE;
            case 4:
                return new DurationBuilder(Duration.DEFAULT_INSTANCE);
            case 3:
                return new Duration();
            case 2:
                return new MessageInfo(Duration.DEFAULT_INSTANCE, "", new Object[] { "",
                        "",
                        FieldVerifiers.TYPE_VERIFIER,
                        "",
                        FieldVerifiers.DURATION_VERIFIER,
                        "",
                        FieldVerifiers.MODE_VERIFIER });
            case 0:
                return (byte) 1;
        }
    }

    public final int getDuration() {
        final int durationCodeToValue = AttemptLogger.durationCodeToValue(this.durationCode_);
        // A converted value of 0 is reported as 1, so the getter never returns 0.
        if (durationCodeToValue == 0) {
            return 1;
        }
        return durationCodeToValue;
    }

    public final void setDuration(final int value) {
        this.durationCode_ = AttemptLogger.valueToDurationCode(value);
        this.bitField0_ |= 0x2;
    }

    public final int getType() {
        int n4;
        // Code c in 0..4 maps to c + 1 (code 2 gives 3); any other code maps to 0, which the check
        // below turns into 1.
        switch (this.typeCode_) {
            case 4:
                n4 = 5;
                break;
            case 3:
                n4 = 4;
                break;
            case 2:
                n4 = 3;
                break;
            case 1:
                n4 = 2;
                break;
            case 0:
                n4 = 1;
                break;
            default:
                n4 = 0;
                break;
        }
        if (n4 == 0) {
            return 1;
        }
        return n4;
    }

    public final int getMode() {
        int n5;
        // Same scheme over codes 0..5, so code 5 gives 6 and an out-of-range code ends up as 1.
        switch (this.modeCode_) {
            default:
                n5 = 0;
                break;
            case 5:
                n5 = 6;
                break;
            case 4:
                n5 = 5;
                break;
            case 3:
                n5 = 4;
                break;
            case 2:
                n5 = 3;
                break;
            case 1:
                n5 = 2;
                break;
            case 0:
                n5 = 1;
                break;
        }
        if (n5 == 0) {
            return 1;
        }
        return n5;
    }

    public final void setType(int value) {
        this.typeCode_ = value - 1;
        this.bitField0_ |= 0x1;
    }
}
