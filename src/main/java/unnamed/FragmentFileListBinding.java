/*
 * Holds the views of the file list layout. inflate creates the layout and picks out its root. The
 * private constructor then looks up each child view by id once and keeps the result, so callers
 * can reach the views without searching again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.mengniu.files.R;
import com.mengniu.files.filelist.BreadcrumbLayout;

/**
 * View binding of fragment_file_list: the root, the file list (also the content the app bar pads), the app bar
 * with the breadcrumb, the search field and the create, paste, selection and pick-folder buttons, and the text shown for an
 * empty or failed listing.
 */
public final class FragmentFileListBinding {
    public final FrameLayout root;
    public final RecyclerView fileList;
    public final View content;
    public final AppBarLayout appBar;
    public final BreadcrumbLayout breadcrumbLayout;
    public final EditText searchEdit;
    public final View searchButton;
    public final TextView errorText;
    public final View newFileButton;
    public final View newFolderButton;
    public final View pasteButton;
    public final View selectionButton;
    public final View pickFolderButton;

    private FragmentFileListBinding(FrameLayout root, RecyclerView fileList) {
        this.root = root;
        this.fileList = fileList;
        // content is the same view object as fileList, not a separate view.
        this.content = fileList;
        // findViewById returns null for an id not found under the root, so any of these fields can
        // be null.
        this.appBar = root.findViewById(R.id.appBar);
        this.breadcrumbLayout = root.findViewById(R.id.breadcrumbLayout);
        this.searchEdit = root.findViewById(R.id.fileListSearch);
        this.searchButton = root.findViewById(R.id.fileListSearchButton);
        this.errorText = root.findViewById(R.id.fileListError);
        this.newFileButton = root.findViewById(R.id.fileListNewFile);
        this.newFolderButton = root.findViewById(R.id.fileListNewFolder);
        this.pasteButton = root.findViewById(R.id.fileListPaste);
        this.selectionButton = root.findViewById(R.id.fileListSelection);
        this.pickFolderButton = root.findViewById(R.id.fileListPickFolder);
    }

    public static FragmentFileListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_file_list, parent, attachToParent);
        // With attachToParent set, inflate returns the parent, so the new root is taken as the
        // parent's last child.
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        // The cast requires the layout's root to be a FrameLayout; any other root throws
        // ClassCastException.
        return new FragmentFileListBinding((FrameLayout) root, root.findViewById(R.id.fileList));
    }
}
