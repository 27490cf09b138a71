package com.mengniu.files.filelist;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.file.MimeType;
import com.mengniu.files.filejob.FileConflictDialogFragment;
import com.mengniu.files.navigation.BookmarkDirectory;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import unnamed.BaseFragment;
import unnamed.BreadcrumbListener;
import unnamed.ConflictResolution;
import unnamed.CopyFilesJob;
import unnamed.DialogFragments;
import unnamed.FileClipboard;
import unnamed.Hashes;
import unnamed.StorageRegistry;
import org.json.JSONException;
import unnamed.ContentUri;
import unnamed.CreateFileListener;
import unnamed.FragmentFileListBinding;
import unnamed.IntentHelper;

/**
 * The file list as far as its menus call it: the selection, and opening, sharing, bookmarking
 * and pinning files.
 */
public class FileListFragment extends BaseFragment implements BreadcrumbListener, CreateFileListener {
    private final FileListViewModel viewModel = new FileListViewModel();

    /** The views of the list, once bound. */
    public FragmentFileListBinding binding;

    /** The files of the current listing, filled by the list. */
    public final FileItemSet files = new FileItemSet();

    public FileListViewModel getViewModel() {
        return viewModel;
    }

    public void openFile(FileItem file, boolean withChooser) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(toUri(file.path), file.mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(withChooser ? Intent.createChooser(intent, null) : intent);
    }

    public void openFiles(FileItemSet files) {
        for (FileItem file : files) {
            openFile(file, false);
        }
    }

    /** Opens the file for editing. */
    public void createFile(FileItem file, boolean withChooser) {
        Intent intent = new Intent(Intent.ACTION_EDIT).setDataAndType(toUri(file.path), file.mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(withChooser ? Intent.createChooser(intent, null) : intent);
    }

    public void shareFiles(List paths, List mimeTypes) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object path : paths) {
            uris.add(toUri((ContentUri) path));
        }
        String type = mimeTypes.size() == 1 ? ((MimeType) mimeTypes.get(0)).value : "*/*";
        Intent intent = uris.size() == 1
                ? new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).setType(type).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }

    public void selectAllFiles() {
        viewModel.selectFiles(files, true);
    }

    /** Adds the path to the bookmarks that the home screen and the drawer show. */
    public void addBookmark(ContentUri path) {
        List<BookmarkDirectory> bookmarks = new ArrayList<>((List<BookmarkDirectory>) StorageRegistry.BOOKMARK_DIRECTORIES.currentValue());
        bookmarks.add(new BookmarkDirectory(path, null));
        try {
            StorageRegistry.setBookmarks(bookmarks);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The paste waiting for the choices on the names it finds taken, and those still to ask. */
    public CopyFilesJob pendingPaste;
    public final ArrayDeque<ContentUri> pendingConflicts = new ArrayDeque<>();

    /**
     * Pastes the cut or copied files into the current folder: each name taken there is asked
     * about first, then a file job copies or moves them. Cut files leave the clipboard.
     */
    public void pasteFiles() {
        List<ContentUri> sources = new ArrayList<>();
        for (FileItem file : FileClipboard.files) {
            sources.add(file.path);
        }
        pendingPaste = new CopyFilesJob(sources, getCurrentPath(), FileClipboard.copy);
        pendingConflicts.clear();
        pendingConflicts.addAll(pendingPaste.findConflicts());
        askNextConflict();
    }

    private void askNextConflict() {
        if (pendingConflicts.isEmpty()) {
            CopyFilesJob job = pendingPaste;
            pendingPaste = null;
            if (!job.copy) {
                FileClipboard.files.clear();
            }
            Hashes.startFileJob(job, requireContext());
            return;
        }
        FileConflictDialogFragment dialog = new FileConflictDialogFragment();
        dialog.source = pendingConflicts.peek();
        DialogFragments.show(dialog, this);
    }

    /** Takes the choice for a taken name; cancel drops the whole paste. */
    public void onConflictResolved(ContentUri source, ConflictResolution resolution) {
        pendingConflicts.remove(source);
        if (resolution == ConflictResolution.CANCEL || resolution == ConflictResolution.CANCELED) {
            pendingPaste = null;
            pendingConflicts.clear();
            return;
        }
        pendingPaste.resolutions.put(source, resolution);
        askNextConflict();
    }

    /** Pins a launcher shortcut that views the path. */
    public void createShortcut(ContentUri path, String mimeType) {
        ShortcutManager manager = requireContext().getSystemService(ShortcutManager.class);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(toUri(path), mimeType)
                .setPackage(requireContext().getPackageName());
        ContentUri name = path.getFileName();
        ShortcutInfo shortcut = new ShortcutInfo.Builder(requireContext(), path.toUri().toString())
                .setShortLabel(name != null ? name.toString() : path.toString())
                .setIcon(Icon.createWithResource(requireContext(), android.R.drawable.ic_menu_agenda))
                .setIntent(intent)
                .build();
        manager.requestPinShortcut(shortcut, null);
    }

    private static Uri toUri(ContentUri path) {
        return Uri.parse(path.toUri().toString());
    }

    public static final String EXTRA_START_WITH_SEARCH = "com.mengniu.files.extra.START_WITH_SEARCH";

    /** The intent the list was opened with. */
    public static final class Args implements Parcelable {
        public static final Parcelable.Creator<Args> CREATOR = new Parcelable.Creator<Args>() {
            @Override
            public Args createFromParcel(Parcel source) {
                return new Args(source.readParcelable(Intent.class.getClassLoader()));
            }

            @Override
            public Args[] newArray(int size) {
                return new Args[size];
            }
        };

        public final Intent intent;

        public Args(Intent intent) {
            this.intent = intent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(intent, flags);
        }
    }

    public Args getArgs() {
        return (Args) IntentHelper.getArgs(this, Args.class);
    }

    public ContentUri getPath() {
        return IntentHelper.getPath(getArgs().intent);
    }

    /** The folder the list shows. */
    @Override
    public ContentUri getCurrentPath() {
        return getPath();
    }

    public boolean isStartWithSearch() {
        return getArgs().intent.getBooleanExtra(EXTRA_START_WITH_SEARCH, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.file_list_fragment, container, false);
        ContentUri path = getPath();
        ((TextView) view.findViewById(R.id.fileListPath)).setText(path != null ? path.toString() : null);
        view.findViewById(R.id.fileListSearch).setVisibility(isStartWithSearch() ? View.VISIBLE : View.GONE);
        return view;
    }
}
