/*
 * Handles a tap in one of two ways, chosen by kind. Kind 5 opens a storage's path in the file
 * list. Every other kind sends a view intent for a file, with a MIME type guessed from the file's
 * extension.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mengniu.files.R;
import com.mengniu.files.storage.Storage;

import java.io.File;
import java8.nio.file.Paths;

/**
 * Kind 5: a network storage row opens the storage in the file list. Kind 6: a tile opens its file in the app that
 * views its type.
 */
public final class ThumbnailClickListener implements View.OnClickListener {
    /**
     * Only 5 is tested; any other value takes the file branch.
     */
    public final int kind;
    /**
     * The roles of first and second depend on kind: for kind 5 they are Storage and then
     * HomeFragment, and for the file branch HomeFragment and then File.
     */
    public final Object first;
    public final Object second;

    public ThumbnailClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            ((HomeFragment) second).openFileList(((Storage) first).getPath(), false);
            return;
        }
        HomeFragment fragment = (HomeFragment) first;
        File file = (File) second;
        String type = MimeTypeDetector.fromExtension(FileNameHelper.getExtension(file)).value;
        // The intent grants read permission on the URI so that the receiving app can open the
        // file.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(ChannelCloser.toUri(Paths.INSTANCE.getPath(file.getPath())), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.requireActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the type, a short toast is shown instead of letting
            // the exception escape.
            Toast.makeText(fragment.requireContext(), R.string.home_no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }
}
