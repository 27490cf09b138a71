// Stands in for AutoValue's null checks: throws a NullPointerException with the message.
package unnamed;

public abstract class NullChecks {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
