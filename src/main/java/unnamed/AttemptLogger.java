package unnamed;

public abstract class AttemptLogger {
    public static StringBuilder append(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
