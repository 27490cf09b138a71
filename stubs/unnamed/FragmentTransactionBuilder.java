// Stands in for androidx.fragment BackStackRecord: the add (op 1) and replace (op 2) operations of one transaction,
// run by its manager on the main thread after the caller's code, as a commit does.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransactionBuilder {
    public final FragmentManagerHost manager;
    public final List<Object[]> ops = new ArrayList<>();
    public final List<BaseFragment> removed = new ArrayList<>();
    public boolean addToBackStack;
    public String name;

    public FragmentTransactionBuilder(FragmentManagerHost manager) {
        this.manager = manager;
    }

    public void addOperation(int containerId, BaseFragment fragment, String tag, int op) {
        ops.add(new Object[]{containerId, fragment, tag, op});
    }

    public FragmentTransactionBuilder addToBackStack(String name) {
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    public int commit() {
        // Always gives 0, while BackStackRecord.commit gives the back-stack index, or -1 when not
        // added to the back stack.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> manager.execute(this));
        return 0;
    }
}
