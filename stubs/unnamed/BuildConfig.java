// Stands in for protobuf-lite's UnsafeUtil.hasUnsafeArrayOperations(): no sun.misc.Unsafe array access here.
package unnamed;

public final class BuildConfig {
    public static final boolean ENABLED = false;
}
