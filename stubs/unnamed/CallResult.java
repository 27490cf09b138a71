// Stands in for the result holder of an okhttp callback that a latch waits on: a response or a failure.
package unnamed;

public final class CallResult {
    public volatile Object result;
}
