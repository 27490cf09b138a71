// Stands in for kotlinx.serialization's Json.Default: a value to and from its JSON text through its serializer.
package unnamed;

import org.json.JSONException;

public final class JsonFormat {
    public static final JsonFormat DEFAULT = new JsonFormat();

    public String encode(SessionConfigs.Serializer serializer, SessionConfigs value) {
        return serializer.encode(value);
    }

    public Object decode(SessionConfigs.Serializer serializer, String text) throws JSONException {
        return serializer.decode(text);
    }
}
