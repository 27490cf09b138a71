package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.mengniu.files.R;

/**
 * View binding of fragment_file_list: the root, the file list (also the content the app bar pads) and the app bar.
 */
public final class FragmentFileListBinding {
    public final FrameLayout root;
    public final RecyclerView fileList;
    public final View content;
    public final AppBarLayout appBar;

    private FragmentFileListBinding(FrameLayout root, RecyclerView fileList) {
        this.root = root;
        this.fileList = fileList;
        this.content = fileList;
        this.appBar = root.findViewById(R.id.appBar);
    }

    public static FragmentFileListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_file_list, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return new FragmentFileListBinding((FrameLayout) root, root.findViewById(R.id.fileList));
    }
}
