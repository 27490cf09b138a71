/*
 * Shows one file's properties as a row of tab buttons over a container that holds one tab fragment
 * at a time. onCreateView chooses which factory positions apply to the file's MIME type and builds
 * one button per position. showTab swaps in the fragment that FilePropertiesTabFactory builds for
 * a position and marks its button. The chosen button index survives recreation through the saved
 * instance state.
 */
package com.mengniu.files.fileproperties;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.file.MimeType;
import com.mengniu.files.filelist.FileItemParcels;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.BaseFragment;
import unnamed.FilePropertiesTabFactory;
import unnamed.FragmentManagerHost;
import unnamed.IntentHelper;

/**
 * The dialog the file menus open for one file: a row of tabs for what its type has (FilePropertiesTabFactory's
 * positions: 0 basic, 1 image, 2 audio, 3 video, 4 APK, 5 checksum) over the chosen tab.
 */
public class FilePropertiesDialogFragment extends BaseFragment {
    /**
     * Parcels only the file, written through FileItemParcels.
     */
    public static final class Args implements Parcelable {
        public final FileItem file;

        public Args(FileItem file) {
            this.file = file;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            FileItemParcels.write(dest, file);
        }
    }

    /** The dialog's file, from its arguments. */
    public Args getModel() {
        return (Args) IntentHelper.getArgs(this, Args.class);
    }

    /**
     * Indexed by factory position, not by button index, so its order must match the factory's
     * positions 0 to 5.
     */
    private static final int[] TAB_TITLES = {R.string.file_properties_basic, R.string.file_properties_image,
            R.string.file_properties_audio, R.string.file_properties_video, R.string.file_properties_apk,
            R.string.file_properties_checksum};

    /**
     * Holds one button per entry of tabPositions, in the same order, so button i always shows
     * position tabPositions.get(i).
     */
    public final List<Button> tabButtons = new ArrayList<>();
    /**
     * Maps a button index to a factory position, e.g. [0, 1, 5] for a JPEG, where button 2 opens
     * position 5.
     */
    public final List<Integer> tabPositions = new ArrayList<>();
    public FrameLayout tabContainer;
    /**
     * A button index, not a factory position; it is what gets saved and restored.
     */
    public int selectedTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = requireContext();
        String mimeType = getModel().file.mimeType;
        // The basic tab always comes first, so index 0 is always position 0 and is a safe default.
        tabPositions.add(0);
        // At most one type-specific tab is added, because the branches are exclusive; a type
        // matching none, e.g. "text/plain", gets only basic and checksum.
        if (mimeType.startsWith("image/")) {
            tabPositions.add(1);
        } else if (mimeType.startsWith("audio/")) {
            tabPositions.add(2);
        } else if (mimeType.startsWith("video/")) {
            tabPositions.add(3);
        } else if (mimeType.equals(MimeType.APK)) {
            tabPositions.add(4);
        }
        // A directory has no content to hash, so it gets no checksum tab; a directory ends with
        // positions [0] and a single button.
        if (!mimeType.equals(MimeType.DIRECTORY)) {
            tabPositions.add(5);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        for (int i = 0; i < tabPositions.size(); i++) {
            Button button = new Button(context);
            button.setText(TAB_TITLES[tabPositions.get(i)]);
            // The loop variable is copied into a final local so each click listener captures its
            // own index.
            int index = i;
            button.setOnClickListener(v -> showTab(index));
            tabButtons.add(button);
            tabs.addView(button);
        }
        tabContainer = new FrameLayout(context);
        // A fixed id lets the child fragment manager re-attach the previously shown tab to the new
        // container after recreation.
        tabContainer.setId(R.id.file_properties_tab_container);
        layout.addView(tabs);
        layout.addView(tabContainer);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A first creation opens the basic tab; a restored one only re-marks the saved button,
        // because adding a tab again would stack a second fragment.
        if (savedInstanceState == null) {
            showTab(0);
        } else {
            // After a recreation the tab shown before comes back by itself, in the container of the same id.
            select(savedInstanceState.getInt("selectedTab"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the button index, which is valid again only if the same positions are rebuilt for
        // the same file.
        outState.putInt("selectedTab", selectedTab);
    }

    /** Puts the tab that the factory builds for the index's position in place of the one shown. */
    public void showTab(int index) {
        FragmentManagerHost fragmentManager = getChildFragmentManager();
        // Clears every child first so the container holds only the new tab.
        for (BaseFragment shown : fragmentManager.getFragments()) {
            fragmentManager.remove(shown);
        }
        // The factory is given the button's position, not the button index.
        Object tab = new FilePropertiesTabFactory(this, tabPositions.get(index)).invoke();
        if (tab instanceof Function0) {
            // Position 0 gives the factory of the basic tab.
            tab = ((Function0) tab).invoke();
        }
        fragmentManager.add((BaseFragment) tab, tabContainer.getId(), null);
        select(index);
    }

    /**
     * Marks exactly one button as selected and records the index for saving; an index outside the
     * list leaves no button selected.
     */
    private void select(int index) {
        selectedTab = index;
        for (int i = 0; i < tabButtons.size(); i++) {
            tabButtons.get(i).setSelected(i == index);
        }
    }
}
