// Stands in for protobuf-lite's GeneratedMessageLite: default instances, builders and immutability; no schema, no parsing.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage implements Message, Cloneable {
    // The int values of GeneratedMessageLite.MethodToInvoke as the messages switch on them (ordinal + 1).
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;

    private static final Map<Class, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    private boolean immutable;

    public static void registerDefaultInstance(Class type, GeneratedMessage defaultInstance) {
        defaultInstance.immutable = true;
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);

    public final Object newBuilderForType() {
        return dynamicMethod(NEW_BUILDER);
    }

    public final GeneratedMessage newMutableInstance() {
        return (GeneratedMessage) dynamicMethod(NEW_MUTABLE_INSTANCE);
    }

    public final boolean isMutable() {
        return !immutable;
    }

    /** Freezes the message and its repeated fields, as GeneratedMessageLite.makeImmutable does. */
    public final void makeImmutable() {
        // Only fields typed ProtoList are frozen here; protobuf's schema also freezes map fields
        // and unknown fields.
        immutable = true;
        for (Class type = getClass(); type != GeneratedMessage.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !ProtoList.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object list = field.get(this);
                    if (list instanceof MutabilityList) {
                        ((MutabilityList) list).makeImmutable();
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** A mutable field-by-field copy; repeated fields stay shared until the message copies them on change. */
    public final GeneratedMessage mutableCopy() {
        try {
            // A shallow clone; protobuf's copyOnWrite merges into a new instance, which gives it
            // new repeated lists.
            GeneratedMessage copy = (GeneratedMessage) clone();
            copy.immutable = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
