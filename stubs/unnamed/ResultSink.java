// Stands in for kotlinx.coroutines EventLoop, as a blocking coroutine keeps it.
package unnamed;

public class ResultSink {
}
