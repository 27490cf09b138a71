// Stands in for kotlin.coroutines.CoroutineContext, as the renamed code passes it.
package unnamed;

public class TaskContext {
}
