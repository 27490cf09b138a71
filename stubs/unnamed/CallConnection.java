// Stands in for okhttp's Exchange codec holder: the streams of one exchange.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallConnection {
    public final List streams = new ArrayList();
}
