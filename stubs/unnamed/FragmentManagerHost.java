// Stands in for androidx.fragment FragmentManager: attaches fragments to a host activity, puts their views in containers,
// moves them along the host's lifecycle and pops back-stack transactions.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManagerHost {
    public final HostActivity activity;
    public final BaseFragment parent;
    public final List<BaseFragment> added = new ArrayList<>();
    public final List<FragmentTransactionBuilder> backStack = new ArrayList<>();
    /** 0 created, 1 started, 2 resumed; fragments follow it. */
    public int state;

    public FragmentManagerHost(HostActivity activity, BaseFragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public BaseFragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    public List<BaseFragment> getFragments() {
        return new ArrayList<>(added);
    }

    public void execute(FragmentTransactionBuilder transaction) {
        for (Object[] op : transaction.ops) {
            int containerId = (Integer) op[0];
            BaseFragment fragment = (BaseFragment) op[1];
            if ((Integer) op[3] == 2) {
                for (BaseFragment old : new ArrayList<>(added)) {
                    if (old.containerId == containerId) {
                        remove(old);
                        transaction.removed.add(old);
                    }
                }
            }
            add(fragment, containerId, (String) op[2]);
        }
        if (transaction.addToBackStack) {
            backStack.add(transaction);
        }
    }

    /** Undoes the last back-stack transaction; false when there is none. */
    public boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        FragmentTransactionBuilder transaction = backStack.remove(backStack.size() - 1);
        for (int i = transaction.ops.size() - 1; i >= 0; i--) {
            remove((BaseFragment) transaction.ops.get(i)[1]);
        }
        for (BaseFragment old : transaction.removed) {
            add(old, old.containerId, old.tag);
        }
        transaction.removed.clear();
        return true;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public ViewGroup findContainer(int containerId) {
        View root = parent != null ? parent.view : activity.getWindow().getDecorView();
        return root == null ? null : (ViewGroup) root.findViewById(containerId);
    }

    public void add(BaseFragment fragment, int containerId, String tag) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragment.activity = activity;
        fragment.fragmentManager = this;
        fragment.added = true;
        added.add(fragment);
        fragment.performCreate();
        ViewGroup container = findContainer(containerId);
        fragment.performCreateView(LayoutInflater.from(activity), container);
        if (container != null && fragment.view != null) {
            container.addView(fragment.view);
        } else if (containerId == 0 && fragment.view != null) {
            // Added without a container, as DialogFragment.show does: the view goes in a window of its own.
            fragment.dialog = new android.app.Dialog(activity);
            fragment.dialog.setContentView(fragment.view);
            fragment.dialog.setOnCancelListener(dialog -> remove(fragment));
            fragment.dialog.show();
        }
        fragment.performActivityCreated();
        if (state >= 1) {
            fragment.performStart();
        }
        if (state >= 2) {
            fragment.performResume();
        }
    }

    public void remove(BaseFragment fragment) {
        added.remove(fragment);
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
            fragment.dialog = null;
        }
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.performDestroyView();
        fragment.added = false;
    }

    public void dispatchState(int newState) {
        state = newState;
        for (BaseFragment fragment : new ArrayList<>(added)) {
            if (newState == 1) {
                fragment.performStart();
            } else if (newState == 2) {
                fragment.performResume();
            }
        }
    }

    public void dispatchDestroy() {
        for (BaseFragment fragment : new ArrayList<>(added)) {
            remove(fragment);
        }
    }

    /**
     * Runs the transactions still pending (FragmentManager's posted execPendingActions, under the name its caller
     * uses). Transactions run here as soon as they are committed, so none is ever left waiting.
     */
    public void setHidden(boolean allowStateLoss) {
    }
}
