package unnamed;

public abstract class AttemptLogger {
    /** A mutable copy of a repeated field (GeneratedMessageLite.mutableCopy). */
    public static ProtoList mutableCopy(ProtoList list) {
        return new MutabilityList(list);
    }

    /** The enum value (number + 1) of a Duration duration code; 0 for an unknown code. */
    public static int durationCodeToValue(int code) {
        return code >= 0 ? code + 1 : 0;
    }

    /** The duration code of an enum value (number + 1), as setType and setMode store theirs. */
    public static int valueToDurationCode(int value) {
        return value - 1;
    }
}
