// Stands in for androidx.fragment FragmentManager: attaches fragments to a host activity, puts their views in containers,
// moves them along the host's lifecycle, pops back-stack transactions, and saves and restores its fragments and back
// stack across a recreation.
package unnamed;

import android.os.Bundle;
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
    /** Fragments made again from saved state whose views are not made yet. */
    public final List<BaseFragment> restored = new ArrayList<>();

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
        // Pops at once and returns whether it did, as FragmentManager.popBackStackImmediate does;
        // FragmentManager.popBackStack returns nothing and only enqueues the pop.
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
        attach(fragment, containerId, tag);
        createView(fragment);
    }

    private void attach(BaseFragment fragment, int containerId, String tag) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragment.activity = activity;
        fragment.fragmentManager = this;
        fragment.added = true;
        added.add(fragment);
        fragment.performCreate();
    }

    /** Makes the views of the restored fragments, once their containers are there. */
    public void dispatchActivityCreated() {
        for (BaseFragment fragment : new ArrayList<>(restored)) {
            createView(fragment);
        }
        restored.clear();
    }

    private void createView(BaseFragment fragment) {
        int containerId = fragment.containerId;
        ViewGroup container = findContainer(containerId);
        fragment.performCreateView(LayoutInflater.from(activity), container);
        if (container != null && fragment.view != null) {
            container.addView(fragment.view);
        } else if (containerId == 0 && fragment.view != null) {
            // Added without a container, as DialogFragment.show does: the view goes in a window of its own.
            fragment.dialog = new android.app.Dialog(activity);
            // FragmentManager makes no dialog of its own; in androidx a DialogFragment makes and
            // shows its own dialog.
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
        // Going straight from 0 to 2 calls only performResume, and a lower state calls nothing;
        // FragmentManager instead moves each fragment through every state in between, calling
        // onStart before onResume, and onPause and onStop on the way down.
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
     * FragmentManager.saveAllState: every fragment held (added, or kept by a back-stack transaction) by class, container,
     * tag, arguments and saved state, and the back stack as indexes into them.
     */
    public Bundle saveAllState() {
        List<BaseFragment> fragments = new ArrayList<>(added);
        for (FragmentTransactionBuilder transaction : backStack) {
            for (Object[] op : transaction.ops) {
                addOnce(fragments, (BaseFragment) op[1]);
            }
            for (BaseFragment fragment : transaction.removed) {
                addOnce(fragments, fragment);
            }
        }
        ArrayList<Bundle> states = new ArrayList<>();
        for (BaseFragment fragment : fragments) {
            Bundle state = new Bundle();
            state.putString("class", fragment.getClass().getName());
            state.putInt("id", fragment.containerId);
            state.putString("tag", fragment.tag);
            state.putBoolean("added", added.contains(fragment));
            state.putBundle("arguments", fragment.arguments);
            state.putBundle("state", fragment.saveState());
            states.add(state);
        }
        ArrayList<Bundle> records = new ArrayList<>();
        for (FragmentTransactionBuilder transaction : backStack) {
            int[] ops = new int[transaction.ops.size() * 2];
            for (int i = 0; i < transaction.ops.size(); i++) {
                ops[2 * i] = fragments.indexOf(transaction.ops.get(i)[1]);
                ops[2 * i + 1] = (Integer) transaction.ops.get(i)[3];
            }
            int[] removed = new int[transaction.removed.size()];
            for (int i = 0; i < removed.length; i++) {
                removed[i] = fragments.indexOf(transaction.removed.get(i));
            }
            Bundle record = new Bundle();
            record.putIntArray("ops", ops);
            record.putIntArray("removed", removed);
            record.putString("name", transaction.name);
            records.add(record);
        }
        Bundle saved = new Bundle();
        saved.putParcelableArrayList("fragments", states);
        saved.putParcelableArrayList("backStack", records);
        return saved;
    }

    private static void addOnce(List<BaseFragment> fragments, BaseFragment fragment) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
    }

    /**
     * FragmentManager.restoreSaveState: makes the saved fragments anew, rebuilds the back stack and attaches those that
     * were added; their views follow in dispatchActivityCreated.
     */
    public void restoreAllState(Bundle saved) {
        if (saved == null) {
            return;
        }
        List<BaseFragment> fragments = new ArrayList<>();
        for (Bundle state : saved.<Bundle>getParcelableArrayList("fragments")) {
            BaseFragment fragment;
            try {
                fragment = (BaseFragment) Class.forName(state.getString("class")).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + state.getString("class"), e);
            }
            fragment.containerId = state.getInt("id");
            fragment.tag = state.getString("tag");
            fragment.arguments = state.getBundle("arguments");
            fragment.savedState = state.getBundle("state");
            fragments.add(fragment);
        }
        for (Bundle record : saved.<Bundle>getParcelableArrayList("backStack")) {
            FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(this);
            int[] ops = record.getIntArray("ops");
            for (int i = 0; i < ops.length; i += 2) {
                BaseFragment fragment = fragments.get(ops[i]);
                transaction.addOperation(fragment.containerId, fragment, fragment.tag, ops[i + 1]);
            }
            for (int index : record.getIntArray("removed")) {
                transaction.removed.add(fragments.get(index));
            }
            backStack.add(transaction.addToBackStack(record.getString("name")));
        }
        List<Bundle> states = saved.getParcelableArrayList("fragments");
        for (int i = 0; i < fragments.size(); i++) {
            if (states.get(i).getBoolean("added")) {
                attach(fragments.get(i), fragments.get(i).containerId, fragments.get(i).tag);
                restored.add(fragments.get(i));
            }
        }
    }

    /**
     * Runs the transactions still pending (FragmentManager's posted execPendingActions, under the name its caller
     * uses). Transactions run here as soon as they are committed, so none is ever left waiting.
     */
    public void setHidden(boolean allowStateLoss) {
    }
}
