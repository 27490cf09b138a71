// Stands in for MobStore's list of write transforms.
package unnamed;

import java.util.ArrayList;

public final class OutputStreams extends ArrayList {
}
