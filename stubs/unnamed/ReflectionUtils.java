// Stands in for MBassador's ReflectionUtils as its MetadataReader calls it, handing on to net.engio.mbassy.common.ReflectionUtils.
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.ArrayList;

import net.engio.mbassy.listener.Handler;

public abstract class ReflectionUtils {
    public static Annotation getAnnotation(AnnotatedElement element, Class annotationType) {
        return net.engio.mbassy.common.ReflectionUtils.getAnnotation(element, annotationType);
    }

    /** Adds the methods of type and its superclasses that carry a Handler annotation. */
    public static void collectMethods(Class type, ArrayList methods) {
        net.engio.mbassy.common.ReflectionUtils.getMethods(
                method -> getAnnotation(method, Handler.class) != null, type, methods);
    }
}
