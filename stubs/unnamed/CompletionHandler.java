// Stands in for kotlinx.coroutines CompletionHandler: (Throwable?) -> Unit.
package unnamed;

public interface CompletionHandler {
    void invoke(Throwable cause);
}
