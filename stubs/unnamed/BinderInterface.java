// Stands in for the IInterface of the Play-services service that BinderProxy talks to.
package unnamed;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
