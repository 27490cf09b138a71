/*
 * RemoteService client built on BinderBase, which receives the binder, descriptor and code
 * unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderBase implements RemoteService {
  public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
    super(binder, descriptor, code);
  }
}
