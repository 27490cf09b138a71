// Stands in for com.google.common.base.Function, as the renamed code calls it.
package unnamed;

public interface ValueFunction {
    Object apply(Object input);
}
