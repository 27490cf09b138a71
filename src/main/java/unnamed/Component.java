/*
 * Describes one injectable component: the keys it provides, the keys it depends on, a priority and
 * type, the factory that produces its instance and an export set. Builders start from a key or a
 * class, and ofInstance wraps an existing object with no dependencies.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class Component
{
    public final Set interfaces;
    public final Set dependencies;
    public final int priority;
    public final int type;
    public final ComponentInstanceFactory factory;
    public final Set exports;
    public final String name;

    public Component(String name, Set interfaces, Set dependencies, int priority, int type, ComponentInstanceFactory factory, Set exports)
    {
        this.name = name;
        // The three sets are wrapped as read-only views, not copied, so later changes to the
        // caller's sets stay visible through them.
        this.interfaces = DesugarCollections.unmodifiableSet(interfaces);
        this.dependencies = DesugarCollections.unmodifiableSet(dependencies);
        this.priority = priority;
        this.type = type;
        this.factory = factory;
        this.exports = DesugarCollections.unmodifiableSet(exports);
    }

    public static ComponentBuilder builderFor(DependencyKey dependencyKey) {
        return new ComponentBuilder(dependencyKey, new DependencyKey[0]);
    }

    public static ComponentBuilder builderForClass(Class aClass) {
        return new ComponentBuilder(aClass, new Class[0]);
    }

    /**
     * Duplicate interfaces collapse in the set; only the additional interfaces are null-checked,
     * not mainInterface.
     */
    public static Component ofInstance(Object instance, Class mainInterface, Class... additionalInterfaces) {
        HashSet interfaceSet = new HashSet();
        HashSet dependencySet = new HashSet();
        HashSet exportSet = new HashSet();
        interfaceSet.add(DependencyKey.unqualified(mainInterface));
        for (Class extraInterface : additionalInterfaces) {
            FastScrollDefaultsHolder.checkNotNull("Null interface", extraInterface);
            interfaceSet.add(DependencyKey.unqualified(extraInterface));
        }
        InstanceFactory instanceFactory = new InstanceFactory(1, instance);
        // Name is null and priority and type are both 0; the interface and dependency sets are
        // copied here, but exportSet is passed as is.
        return new Component((String) null, new HashSet(interfaceSet), new HashSet(dependencySet), 0, 0, instanceFactory, exportSet);
    }

    @Override
    public final String toString() {
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.priority + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
