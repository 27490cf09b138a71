/*
 * Covers two groups of behaviour. AccessibilityDelegateWrapper exposes a bridge delegate that
 * forwards node-info setup to a wrapped platform delegate and gives commands registered in the
 * view's accessibility-actions tag the first chance at an action. ViewPropertyAccessor reads and
 * writes one accessibility property on a view. Several saved-state Parcelables are written to a
 * Parcel, rewound and read back through their CREATOR, and every field the test set is compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import com.mengniu.files.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric because it needs real Views, AccessibilityNodeInfo and Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityAndSavedStateTest {
    @Test
    public void delegateWrapperHandsOnActionsAndNodeInfo() {
        View host = new View(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        // The platform delegate records each call and accepts only action 7, so the order of calls
        // shows who handled each action.
        View.AccessibilityDelegate platform = new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfo info) {
                calls.add("info");
                info.setContentDescription("wrapped");
            }

            @Override
            public boolean performAccessibilityAction(View v, int action, Bundle args) {
                calls.add("action " + action);
                return action == 7;
            }
        };
        AccessibilityDelegateWrapper wrapper = new AccessibilityDelegateWrapper(platform);
        // The wrapper itself is not a platform delegate. Only its bridge field is installed on the
        // view.
        host.setAccessibilityDelegate(wrapper.bridge);
        AccessibilityNodeInfo info = host.createAccessibilityNodeInfo();
        assertEquals("wrapped", info.getContentDescription().toString());

        List<ViewActionRecord> actions = new ArrayList<>();
        // The record accepts action 5 only for this host view. It is found through the
        // tag_accessibility_actions tag, so it needs no reference to the wrapper.
        actions.add(new ViewActionRecord(5, view -> view == host, null));
        host.setTag(R.id.tag_accessibility_actions, actions);
        // A registered command answers first; the delegate runs only when it declines.
        assertTrue(host.performAccessibilityAction(5, null));
        assertTrue(host.performAccessibilityAction(7, null));
        assertFalse(host.performAccessibilityAction(8, null));
        // No "action 5" entry appears: the registered record consumed action 5, while 7 and 8
        // reached the platform delegate.
        assertEquals(List.of("info", "action 7", "action 8"), calls);
    }

    @Test
    public void viewPropertyAccessorReadsAndWritesItsProperty() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The heading accessor writes the platform accessibility-heading flag and reads it back as
        // Boolean.TRUE.
        ViewPropertyAccessor heading = new ViewPropertyAccessor(0, Boolean.class, 0, 28, 3);
        heading.setValue(view, true);
        assertTrue(view.isAccessibilityHeading());
        assertEquals(Boolean.TRUE, heading.getValue(view));
        ViewPropertyAccessor pane = new ViewPropertyAccessor(0, CharSequence.class, 8, 28, 1);
        pane.setValue(view, "Pane");
        assertEquals("Pane", pane.getValue(view).toString());
        // valuesEqual answers whether the value has to be written.
        assertTrue(pane.valuesEqual("a", "b"));
        // For the Boolean accessor, null and false count as equal, so writing false over an unset
        // value is skipped.
        assertFalse(heading.valuesEqual(null, false));
    }

    /**
     * Rewinding to position 0 lets the CREATOR read from the first written byte. The caller
     * recycles the parcel.
     */
    private static Parcel roundTrip(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void savedStatesSurviveAParcelRoundTrip() {
        BadgeState badge = new BadgeState();
        badge.badgeNumber = 12;
        badge.badgeText = "12";
        badge.contentDescription = "twelve new";
        badge.tooltipText = "new files";
        badge.locale = Locale.GERMANY;
        badge.visible = false;
        badge.horizontalOffset = 4;
        badge.verticalOffset = 6;
        Parcel parcel = roundTrip(badge);
        BadgeState badgeCopy = BadgeState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(Integer.valueOf(12), badgeCopy.badgeNumber);
        assertEquals("12", badgeCopy.badgeText);
        assertEquals("twelve new", badgeCopy.contentDescription.toString());
        assertEquals("new files", badgeCopy.tooltipText.toString());
        assertEquals(Locale.GERMANY, badgeCopy.locale);
        assertEquals(Boolean.FALSE, badgeCopy.visible);
        // enabled, alpha and shadowColor were never set, yet they come back as TRUE, 255 and null.
        assertEquals(Boolean.TRUE, badgeCopy.enabled);
        assertEquals(255, badgeCopy.alpha);
        assertEquals(4, badgeCopy.horizontalOffset);
        assertEquals(6, badgeCopy.verticalOffset);
        assertNull(badgeCopy.shadowColor);

        FragmentManagerState fragments = new FragmentManagerState();
        fragments.names = new ArrayList<>(List.of("a", "b"));
        fragments.ids = new ArrayList<>(List.of("b"));
        // The nested SavedEntry keeps its name and its int array, which checks that typed array
        // entries survive the round trip.
        fragments.items = new SavedEntry[] {new SavedEntry("open", 1, new int[] {1, 2})};
        fragments.selected = 1;
        fragments.title = "b";
        fragments.tags = new ArrayList<>(List.of("tag"));
        Bundle entry = new Bundle();
        entry.putString("k", "v");
        fragments.entries = new ArrayList<>(List.of(entry));
        fragments.extras = new ArrayList<>();
        parcel = roundTrip(fragments);
        FragmentManagerState copy = FragmentManagerState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(fragments.names, copy.names);
        assertEquals(fragments.ids, copy.ids);
        assertEquals("open", copy.items[0].name);
        assertEquals(2, copy.items[0].ops[1]);
        assertEquals(1, copy.selected);
        assertEquals("b", copy.title);
        assertEquals(fragments.tags, copy.tags);
        assertEquals("v", ((Bundle) copy.entries.get(0)).getString("k"));
        // An empty extras list comes back as an empty list rather than null.
        assertTrue(copy.extras.isEmpty());

        ExtendableSavedState extendable = new ExtendableSavedState(View.BaseSavedState.EMPTY_STATE);
        extendable.states.put("sheet", entry);
        parcel = roundTrip(extendable);
        // The creator is used with the test's class loader so that the Bundle stored in the states
        // map can be unparcelled.
        ExtendableSavedState extendableCopy = (ExtendableSavedState) ((android.os.Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR).createFromParcel(parcel, getClass().getClassLoader());
        parcel.recycle();
        assertEquals("v", ((Bundle) extendableCopy.states.get("sheet")).getString("k"));

        // ParcelableState is read through its plain CREATOR, without a class loader, and still
        // restores the nested Bundle.
        ParcelableState layout = new ParcelableState(View.BaseSavedState.EMPTY_STATE);
        layout.parcelable = entry;
        parcel = roundTrip(layout);
        ParcelableState layoutCopy = ParcelableState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("v", ((Bundle) layoutCopy.parcelable).getString("k"));

        SavedStateValues pager = new SavedStateValues(View.BaseSavedState.EMPTY_STATE);
        pager.intValueOne = 7;
        pager.intValueTwo = 2;
        pager.parcelableState = entry;
        parcel = roundTrip(pager);
        SavedStateValues pagerCopy = (SavedStateValues) ((android.os.Parcelable.ClassLoaderCreator) SavedStateValues.CREATOR).createFromParcel(parcel, getClass().getClassLoader());
        parcel.recycle();
        assertEquals(7, pagerCopy.intValueOne);
        assertEquals(2, pagerCopy.intValueTwo);
        assertEquals("v", ((Bundle) pagerCopy.parcelableState).getString("k"));
    }
}
