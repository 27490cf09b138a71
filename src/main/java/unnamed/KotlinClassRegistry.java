/*
 * Gets the KClass for a Java class, for Java code that calls APIs such as putArgs and newIntent
 * that take a KClass.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class KotlinClassRegistry {
    /** Reflection.getOrCreateKotlinClass. */
    public static KClass getKotlinClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
