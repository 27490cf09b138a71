/*
 * Android fragment showing a navigation list with a title placed before its first item.
 * onCreateView inflates the layout and builds the binding from the title and list views.
 * onViewCreated then sets up a stack-from-end layout manager, the adapter and a global-layout
 * listener, observes the shared title data, and hands a controller to the drawer callback, which
 * must already be set. onDestroyView detaches the layout listener, and updateTitlePosition moves
 * and shows or hides the title according to the space above item 0.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mengniu.files.R;
import com.mengniu.files.navigation.NavigationRecyclerView;

public final class NavigationFragment extends BaseFragment {
    public DrawerNavigationCallback listener;

    public NameInputBinding binding;
    public final LayoutListener layoutListener = new LayoutListener(this);
    public NavigationAdapter adapter;

    @Override
    public final void onViewCreated(View view, Bundle state) {
        called = true;
        NameInputBinding binding = this.binding;
        // Every read of binding here is checked; if onCreateView never built it,
        // throwUninitialized is called.
        if (binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        ((NavigationRecyclerView) binding.nameLayout).setHasFixedSize(true);
        Context context = requireContext();
        NameInputBinding binding1 = this.binding;
        if (binding1 == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView = (NavigationRecyclerView) binding1.nameLayout;
        // Stacking from the end can leave space above item 0; updateTitlePosition measures that
        // space from item 0's top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(0);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        NavigationAdapter adapter = new NavigationAdapter(this, context);
        this.adapter = adapter;
        NameInputBinding binding2 = this.binding;
        if (binding2 == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        ((NavigationRecyclerView) binding2.nameLayout).setAdapter(adapter);
        NameInputBinding binding3 = this.binding;
        if (binding3 == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        ((NavigationRecyclerView) binding3.nameLayout).getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Title observations are scoped to the view's lifecycle owner rather than the fragment's.
        LifecycleOwner host = getViewLifecycleOwner();
        SharedMutableState titleData = NavigationViewModel.titleData;
        NavigationController group = new NavigationController(this, 0);
        titleData.observe(host, new ObserverAdapter(group, 9));
        DrawerNavigationCallback listener = getListener();
        NavigationController group1 = new NavigationController(this, 1);
        listener.onPrepareNavigation(host, group1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Not attached here; the returned root is added to container by the caller.
        View view = inflater.inflate(R.layout.navigation_fragment, container, false);
        // id follows the lookup in progress, so the failure message names the first missing view.
        int id = R.id.navigationBrandTitle;
        TextView brandTitle = (TextView) ViewBindingUtils.findChildViewById(view, R.id.navigationBrandTitle);
        if (brandTitle != null) {
            id = R.id.recyclerView;
            NavigationRecyclerView recyclerView = (NavigationRecyclerView) ViewBindingUtils.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                // The root must be a FrameLayout, or the cast throws.
                FrameLayout layout = (FrameLayout) view;
                binding = new NameInputBinding(layout, brandTitle, recyclerView);
                return layout;
            }
        }
        // e.g. with the title present but the list missing, id is R.id.recyclerView and the
        // message carries its resource name.
        NullCheck.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Unlike the other reads, a null binding is skipped here, so only the flag is set.
        NameInputBinding binding = this.binding;
        if (binding != null)
            ((NavigationRecyclerView) binding.nameLayout).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        called = true;
    }

    public final DrawerNavigationCallback getListener() {
        DrawerNavigationCallback callback = listener;
        if (callback == null) {
            Objects2.throwUninitialized("listener");
            throw null;
        }
        return callback;
    }

    // Centers the title in the space above the first item and hides it when that space is too small.
    public final void updateTitlePosition() {
        // Returns without change when there is no binding, the title or list has zero height, or
        // the layout manager isn't a LinearLayoutManager.
        NameInputBinding binding = this.binding;
        if (binding == null)
            return;
        View title = binding.nameLabel;
        LinearLayoutManager linearLayoutManager = null;
        if (binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        NavigationRecyclerView recyclerView = (NavigationRecyclerView) binding.nameLayout;
        if (title.getHeight() == 0)
            return;
        if (recyclerView.getHeight() == 0)
            return;
        LayoutManagerUtils manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) manager;
        }
        if (linearLayoutManager == null)
            return;
        View view = linearLayoutManager.findViewByPosition(0);
        // y, the list's top padding, is where the title's space starts.
        float y = recyclerView.getPaddingTop();
        float endY;
        if (view == null) {
            // When findViewByPosition(0) yields no view, the title's space is taken as the top 35% of the list
            // height.
            endY = recyclerView.getHeight() * 0.35f;
        } else {
            endY = (float) view.getTop();
        }
        // Both ends are inset by 15% of the title height; if they cross, end is pinned to startY.
        float startY = (float) title.getHeight() * 0.15f + y;
        float end = endY - (float) title.getHeight() * 0.15f;
        if (end < startY)
            end = startY;
        // e.g. padding 40, title height 20 and item 0 top at 200 give startY 43, end 197, middle
        // 120 and translation 110.
        float middleY = (startY + end) / 2.0f;
        float halfHeight = (float) title.getHeight() / 2.0f;
        float min = middleY - halfHeight;
        // The translation never drops below a quarter of the top padding, which is 10 for padding
        // 40.
        float range = 0.25f * y;
        if (min < range) {
            min = range;
        }
        title.setTranslationY(min);
        // The title is fully shown only when its space exceeds 1.2 title heights and is hidden
        // otherwise; in the example, 160 > 24 shows it.
        boolean isTransparent = endY - y > (float) title.getHeight() * 1.2f;
        float level;
        if (isTransparent) {
            level = 1.0f;
        } else {
            level = 0.0f;
        }
        title.setAlpha(level);
    }
}
