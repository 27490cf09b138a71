// Stands in for kotlin.jvm.internal.Reflection: its factory of reflection objects.
package unnamed;

public abstract class ClassReferenceHelper {
    public static final Object factory = new Object();
}
