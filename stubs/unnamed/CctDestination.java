// Stands in for datatransport's CCTDestination: its name, extras and encodings (no endpoint is held).
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CctDestination {
    public static final Set<Encoding> SUPPORTED_ENCODINGS = Collections.unmodifiableSet(new HashSet<>(java.util.Arrays.asList(new Encoding("proto"), new Encoding("json"))));
    public final String name;
    public final String extra;

    public CctDestination(String name, String extra) {
        this.name = name;
        this.extra = extra;
    }
}
