// Stands in for protobuf-lite's GeneratedMessageLite as the merged code uses it: the registered default instance of a
// message class, and its dynamic method that builds the message info.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase {
    private static final Map<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    protected static <T extends MessageBase> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    /** The default instance of the class, registered when the class initializes. */
    @SuppressWarnings("unchecked")
    public static <T extends MessageBase> T defaultInstanceOf(Class<T> type) {
        MessageBase instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(type);
        }
        // When the class registered no default instance, this stub throws at once; protobuf-lite
        // instead allocates an instance, takes its default instance and registers that.
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return (T) instance;
    }

    /** GeneratedMessageLite.dynamicMethod: method 3 is BUILD_MESSAGE_INFO. */
    public abstract Object buildInfo(int method);
}
