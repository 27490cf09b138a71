// Stands in for kotlin.jvm.functions.Function1, as ConsumerAdapter implements it.
package unnamed;

public interface ProgressListener {
    Object accept(Object value);
}
