// Stands in for androidx.lifecycle ViewModelStoreOwner: its view models by key.
package unnamed;

import java.util.Map;

public interface ViewModelOwner {
    Map<String, Object> getViewModelStore();
}
