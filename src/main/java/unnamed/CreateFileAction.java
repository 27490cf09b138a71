/*
 * Supplies the title for a name dialog and, once a name is given, resolves it against the list
 * fragment's current path and starts a CreateFileJob for that path with the fragment's context.
 */
package unnamed;

import android.content.Context;

import com.mengniu.files.R;
import com.mengniu.files.filejob.FileJobService;
import com.mengniu.files.filelist.FileListFragment;

public final class CreateFileAction extends NameDialogFragment {

    /**
     * Title resource, fixed by the constructor and returned by getTitleResId.
     */
    public final int titleResId;
    
    public CreateFileAction() {
        this.titleResId = R.string.file_create_file_title;
    }
    
    @Override
    public final int getTitleResId() {
        return titleResId;
    }
    
    @Override
    public final void createFile(String name) {
        // A null name fails here with NullPointerException before any path is resolved.
        name.getClass();
        // The cast throws ClassCastException if the parent's fragment is not a FileListFragment.
        FileListFragment fragment = (FileListFragment) super.getFragment();
        ContentUri contentUri = fragment.getCurrentPath().resolve(name);
        FileJobService jobService = FileJobService.instance;
        contentUri.getClass();
        Context context = fragment.requireContext();
        Hashes.startFileJob(new CreateFileJob(contentUri, false, 0), context);
    }
    
    @Override
    public final NameDialogListener getFragment() {
        // Narrows the parent's fragment to CreateFileListener, so any other listener type fails
        // with ClassCastException.
        return (CreateFileListener)super.getFragment();
    }
}
