/*
 * A one-method callback for a String and a Bundle, usable as a lambda.
 */
package unnamed;

import android.os.Bundle;

public interface BundleResultCallback {

  /**
   * The single callback, taking a string and a Bundle.
   */
  void onResult(String str, Bundle bundle);
}
