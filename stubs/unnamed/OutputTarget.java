// Stands in for androidx.datastore's output stream wrapper (UncloseableOutputStream): the file stream a serializer writes to.
package unnamed;

import java.io.OutputStream;

public final class OutputTarget {
    public final OutputStream stream;

    public OutputTarget(OutputStream stream) {
        this.stream = stream;
    }
}
