// Stands in for kotlin.jvm.functions.Function2 as a suspend lambda of one argument implements it.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendInvoker extends Function2<Object, Object, Object> {
}
