// Stands in for okhttp's connection attributes, merged with kotlinx.coroutines' Job.Key (JOB_KEY).
package unnamed;

public class Attributes {
    public static final kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> JOB_KEY = kotlinx.coroutines.Job.Key;
}
