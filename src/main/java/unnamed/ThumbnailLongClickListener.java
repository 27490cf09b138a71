/*
 * On a long press, opens the file list at the folder that contains a file. Returning true marks
 * the press as consumed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java8.nio.file.Paths;

/**
 * A long press on a tile opens the folder of its file.
 */
public final class ThumbnailLongClickListener implements View.OnLongClickListener {
    public final ImageView imageView;
    public final File file;
    public final HomeFragment fragment;

    public ThumbnailLongClickListener(ImageView imageView, File file, HomeFragment fragment) {
        this.imageView = imageView;
        this.file = file;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        // getAbsoluteFile makes sure a relative path still has a parent to open.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent == null) {
            // A root has no parent, so the press is left unconsumed and nothing opens.
            return false;
        }
        fragment.openFileList(Paths.INSTANCE.getPath(parent.getAbsolutePath()), false);
        return true;
    }
}
