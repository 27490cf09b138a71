// Stands in for kotlinx.coroutines.sync.Mutex, as SuspendState keeps it.
package unnamed;

public class Lock2 {
}
