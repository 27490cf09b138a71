// Stands in for kotlin.random.Random.Default: draws from the calling thread's platform random.
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProviderCompanion {
    public Random current() {
        return ThreadLocalRandom.current();
    }
}
