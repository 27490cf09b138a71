// Stands in for the IInterface of the Play-services service that RemoteServiceProxy talks to.
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
