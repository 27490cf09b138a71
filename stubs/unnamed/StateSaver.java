// Stands in for the saved-state provider of androidx.lifecycle SavedStateHandle.
package unnamed;

import android.os.Bundle;

public interface StateSaver {
    Bundle saveState();
}
