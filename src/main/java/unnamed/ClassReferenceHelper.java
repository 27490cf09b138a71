/*
 * Kotlin reflection helpers. Three methods map a Java Class to its KClass through Kotlin's
 * Reflection.getOrCreateKotlinClass, so getKotlinClass, forClass and classOf behave alike. touch
 * accepts a class and ignores it.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class ClassReferenceHelper {
    /** Kotlin's reflection factory (kotlin.jvm.internal.Reflection's). */
    public static final Object factory = new Object();

    /** Kotlin's `Type::class`. */
    public static KClass getKotlinClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    /** A class reference that R8 left without a use; it does nothing. */
    public static void touch(Class type) {
    }

    /** Kotlin's Reflection.getOrCreateKotlinClass. */
    public static KClass forClass(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    /** Kotlin's Reflection.getOrCreateKotlinClass. */
    public static KClass classOf(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
