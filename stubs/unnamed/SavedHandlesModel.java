// Stands in for androidx.lifecycle SavedStateHandlesVM: the SavedStateHandles of an owner by key.
package unnamed;

import java.util.LinkedHashMap;

public class SavedHandlesModel {
    public final LinkedHashMap handles = new LinkedHashMap();
}
