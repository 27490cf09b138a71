/*
 * One listener class serves every button, told apart by the kind given at construction. Most kinds
 * open HomeFragment's file list at a folder and pass true only for search; kind 2 opens the drawer
 * instead.
 */
package unnamed;

import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import java.io.File;
import java8.nio.file.Paths;

/**
 * The home screen's buttons: 0 the screenshots shortcut, 1 search, 2 the drawer, 3 and 4 the recently added folder,
 * 5 and 6 the downloads folder, 7 local files, 8 the recycle bin.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public NavigationClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.openFileList(HomeFragment.getScreenshotsBookmark().path, false);
                break;
            case 1:
                fragment.openFileList(fragment.homeDirectory, true);
                break;
            case 2:
                // Without a drawer layout the click does nothing.
                if (fragment.drawerLayout != null) {
                    fragment.drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case 3:
            case 4:
                fragment.openFileList(Paths.INSTANCE.getPath(FileListLoadBlock.recentlyAddedDirectory().getAbsolutePath()), false);
                break;
            case 5:
            case 6:
                fragment.openFileList(Paths.INSTANCE.getPath(FileListLoadBlock.downloadsDirectory().getAbsolutePath()), false);
                break;
            case 7:
                fragment.openFileList(fragment.homeDirectory, false);
                break;
            // Kind 8 and any kind not listed open the recycle bin.
            default:
                fragment.openFileList(recycleBin(), false);
                break;
        }
    }

    /** The recycle bin's folder under the external storage. */
    public static final String RECYCLE_BIN = ".RecycleBin";

    /** The recycle bin's folder, made when it is missing. */
    public static ContentUri recycleBin() {
        // The folder is named by RECYCLE_BIN and sits directly under the external storage root.
        File bin = new File(Environment.getExternalStorageDirectory(), RECYCLE_BIN);
        // The mkdirs result is not checked: the path is returned even when the folder could not be
        // made, and a folder that already exists is left as it is.
        bin.mkdirs();
        return Paths.INSTANCE.getPath(bin.getAbsolutePath());
    }
}
