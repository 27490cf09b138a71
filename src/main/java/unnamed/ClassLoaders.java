/*
 * Holds the class loader that loaded this class, read once when the class initializes.
 */
package unnamed;

public abstract class ClassLoaders {
    /** The class loader of the app's own classes. */
    public static final ClassLoader app = ClassLoaders.class.getClassLoader();
}
