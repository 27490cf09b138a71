// Stands in for kotlin.jvm.functions.Function1, as ListConstructorAdapter implements it.
package unnamed;

public interface UnaryFunction {
    Object invoke(Object value);
}
