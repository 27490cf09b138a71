// Stands in for androidx.datastore.core.Serializer: the default value, and a value read from and written to its file.
package unnamed;

import androidx.datastore.core.CorruptionException;
import java.io.FileInputStream;
import java.io.IOException;

public interface ConfigSerializer {
    Object defaultValue();

    Object readFrom(FileInputStream input) throws CorruptionException;

    void writeTo(Object value, OutputTarget target) throws IOException;
}
