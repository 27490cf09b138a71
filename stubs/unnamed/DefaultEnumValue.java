// Stands in for the default constant that smbj's EnumWithValue.EnumUtils.valueOf gives back when no value matches.
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

@SuppressWarnings("rawtypes")
public interface DefaultEnumValue extends EnumWithValue {
}
