// Stands in for androidx.savedstate SavedStateRegistryController: the registry of an activity.
package unnamed;

public class SavedStateController {
    public final CallableSupplier registry = new CallableSupplier(null);
}
