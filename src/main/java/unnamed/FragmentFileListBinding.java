package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.mengniu.files.R;

/**
 * View binding of fragment_file_list: the root and the file list.
 */
public final class FragmentFileListBinding {
    public final FrameLayout root;
    public final RecyclerView fileList;

    private FragmentFileListBinding(FrameLayout root, RecyclerView fileList) {
        this.root = root;
        this.fileList = fileList;
    }

    public static FragmentFileListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_file_list, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return new FragmentFileListBinding((FrameLayout) root, root.findViewById(R.id.fileList));
    }
}
