/*
 * Static helpers with no shared state. areEqual and equal compare two values with null allowed.
 * newFileItemSet returns a fresh, empty FileItemSet on each call. The three lateinit helpers
 * always throw UninitializedPropertyAccessException naming the property.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class Objects2 {
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null first argument with a non-null second is not. Otherwise
        // the first object's equals decides, so an asymmetric equals can give a different answer
        // when the arguments are swapped.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        // Gives the same result as areEqual for every input.
        return first == null ? second == null : first.equals(second);
    }

    /** An empty selection of files. */
    public static com.mengniu.files.filelist.FileItemSet newFileItemSet() {
        return new com.mengniu.files.filelist.FileItemSet();
    }

    /** Kotlin's Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitialized(String propertyName) {
        // The message embeds the name, e.g. propertyName "adapter" gives "lateinit property
        // adapter has not been initialized".
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Kotlin's Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitializedProperty(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Kotlin's failure on reading a lateinit property before it was set. */
    public static void failUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
    }
}
