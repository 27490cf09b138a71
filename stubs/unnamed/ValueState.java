// Stands in for the marker interface of kotlin.jvm.internal.Ref holders.
package unnamed;

public interface ValueState {
}
