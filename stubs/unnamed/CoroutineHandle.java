// Stands in for the unidentified library handle that CoroutineLambda keeps.
package unnamed;

public class CoroutineHandle {
}
