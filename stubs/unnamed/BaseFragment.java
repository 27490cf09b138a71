// Stands in for androidx.fragment Fragment: its host, arguments, view and view lifecycle, child fragments and callbacks
// (onCreateView takes no saved state here; `called` is mCalled), and the state it keeps across a recreation.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment implements LifecycleOwner {
    public boolean called;
    public View view;
    public HostActivity activity;
    public FragmentManagerHost fragmentManager;
    public FragmentManagerHost childFragmentManager;
    public Bundle arguments;
    public int containerId;
    public String tag;
    public boolean added;
    public ViewLifecycleOwner viewLifecycleOwner;
    /** The window of a fragment added without a container (DialogFragment's dialog). */
    public android.app.Dialog dialog;
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /** The state it was restored with (mSavedFragmentState), handed to its callbacks up to onActivityCreated. */
    public Bundle savedState;

    /** The view's lifecycle, from onCreateView to onDestroyView. */
    public static final class ViewLifecycleOwner implements LifecycleOwner {
        public final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public LifecycleRegistry getLifecycle() {
            return registry;
        }
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    public Context getContext() {
        return activity;
    }

    public Context requireContext() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public HostActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public View getView() {
        return view;
    }

    public boolean isAdded() {
        return activity != null && added;
    }

    public FragmentManagerHost getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public FragmentManagerHost getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManagerHost(requireActivity(), this);
        }
        return childFragmentManager;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycleOwner;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Puts what a recreation is to restore into the state that onCreate is handed back. */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        called = true;
    }

    public void onStart() {
        called = true;
    }

    public void onResume() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    public void performCreate() {
        lifecycle.setCurrentState(LifecycleState.CREATED);
        onCreate(savedState);
    }

    public void performCreateView(LayoutInflater inflater, ViewGroup container) {
        viewLifecycleOwner = new ViewLifecycleOwner();
        view = onCreateView(inflater, container);
        if (view == null) {
            viewLifecycleOwner = null;
            return;
        }
        viewLifecycleOwner.registry.setCurrentState(LifecycleState.CREATED);
        // Child fragments are restored here, and only when a view was created, whereas androidx
        // restores them in Fragment.onCreate.
        if (savedState != null) {
            getChildFragmentManager().restoreAllState(savedState.getBundle("android:support:fragments"));
        }
        onViewCreated(view, savedState);
    }

    public void performActivityCreated() {
        onActivityCreated(savedState);
        savedState = null;
        if (childFragmentManager != null) {
            childFragmentManager.dispatchActivityCreated();
            childFragmentManager.dispatchState(0);
        }
    }

    public void performStart() {
        // `called` is never checked here, whereas androidx throws SuperNotCalledException when an
        // override skips super.
        onStart();
        lifecycle.setCurrentState(LifecycleState.STARTED);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.setCurrentState(LifecycleState.STARTED);
        }
        if (childFragmentManager != null) {
            childFragmentManager.dispatchState(1);
        }
    }

    public void performResume() {
        onResume();
        lifecycle.setCurrentState(LifecycleState.RESUMED);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.setCurrentState(LifecycleState.RESUMED);
        }
        if (childFragmentManager != null) {
            childFragmentManager.dispatchState(2);
        }
    }

    public void performDestroyView() {
        if (childFragmentManager != null) {
            // Children are destroyed and their manager is dropped here, whereas androidx only
            // destroys their views (dispatchDestroyView) and keeps the manager.
            childFragmentManager.dispatchDestroy();
            childFragmentManager = null;
        }
        if (view != null) {
            onDestroyView();
        }
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.setCurrentState(LifecycleState.DESTROYED);
            viewLifecycleOwner = null;
        }
        view = null;
    }

    /** The state to restore it with: its child fragments and what it saves (or, not shown since its restore, the state it had). */
    public Bundle saveState() {
        if (savedState != null) {
            return savedState;
        }
        Bundle state = new Bundle();
        if (childFragmentManager != null) {
            state.putBundle("android:support:fragments", childFragmentManager.saveAllState());
        }
        onSaveInstanceState(state);
        return state.isEmpty() ? null : state;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    /** Ends a postponed enter (startPostponedEnterTransition): the view, if held back, shows now. */
    public void displayPendingView() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
