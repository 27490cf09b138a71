// Stands in for okhttp's RouteDatabase: the routes that failed lately.
package unnamed;

import java.util.LinkedHashSet;

public final class RouteRegistry {
    public final Object routes = new LinkedHashSet();
}
