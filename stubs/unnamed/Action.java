// Stands in for kotlin.reflect.KProperty0, as ClassNameWrapper implements it.
package unnamed;

public interface Action {
    Object getName();

    ClassHandle asHandle();
}
