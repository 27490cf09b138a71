// Stands in for protobuf-lite's Schema: writes a message's fields through a writer.
package unnamed;

import java.io.IOException;

public interface Schema {
    void writeTo(Object message, Object writer) throws IOException;

    int getSerializedSize(Object message);
}
