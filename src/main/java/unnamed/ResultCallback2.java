package unnamed;

import android.os.Bundle;

public interface ResultCallback2 {

  /**
   * The single callback, taking a string and a Bundle.
   */
  void onResult(String str, Bundle bundle);
}
