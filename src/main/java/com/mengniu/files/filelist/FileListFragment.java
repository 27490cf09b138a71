/*
 * Runs one folder screen. navigateTo sets the view model's current path and the breadcrumb; reload
 * then either keeps a BackgroundLoader on that folder or, when the search field has text, walks
 * the tree below it on a shared background pool. Both ways end in showFiles, which fills both the
 * fragment's files set and the adapter, so select all takes exactly what is shown. Each reload
 * bumps a generation counter, and the search walk and its result post check it, so only the latest
 * load reaches the screen. Pasting is a chain: pasteFiles collects the taken names,
 * askNextConflict shows one dialog per name, onConflictResolved records each choice, and the job
 * starts once no names remain.
 */
package com.mengniu.files.filelist;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.file.MimeType;
import com.mengniu.files.filejob.FileConflictDialogFragment;
import com.mengniu.files.filejob.FileJobService;
import com.mengniu.files.navigation.BookmarkDirectory;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java8.nio.file.DirectoryStream;
import java8.nio.file.LinkOption;
import java8.nio.file.spi.FileSystemProvider;
import org.json.JSONException;
import unnamed.AppBarOffsetListener;
import unnamed.BackgroundLoader;
import unnamed.BaseFragment;
import unnamed.BreadcrumbListener;
import unnamed.ChannelCloser;
import unnamed.CommonUtils;
import unnamed.ConflictResolution;
import unnamed.ContentUri;
import unnamed.CopyFilesJob;
import unnamed.CreateFileAction;
import unnamed.CreateFileListener;
import unnamed.DialogFragments;
import unnamed.FileClipboard;
import unnamed.FileItemActions;
import unnamed.FileProviders;
import unnamed.FragmentFileListBinding;
import unnamed.Hashes;
import unnamed.IntentHelper;
import unnamed.MenuActions;
import unnamed.MenuHandler;
import unnamed.PopupMenuHolder;
import unnamed.SelectionActivity;
import unnamed.Snapshot;
import unnamed.StorageRegistry;
import unnamed.TaskFailure;
import unnamed.TaskState;
import unnamed.TypedHolder;

/**
 * The file list: the entries of a folder on any provider, with a breadcrumb of the folder's path and a search
 * below it; the selection, and opening, sharing, bookmarking and pinning files.
 */
public class FileListFragment extends BaseFragment implements BreadcrumbListener, CreateFileListener {
    /**
     * Created with the fragment itself, so the selection and the path last only as long as this
     * instance; only the path is carried through recreation, by the saved state.
     */
    private final FileListViewModel viewModel = new FileListViewModel();

    /** The views of the list, once bound. */
    public FragmentFileListBinding binding;

    /** The files of the current listing, filled by the list. */
    public final FileItemSet files = new FileItemSet();

    public FileListViewModel getViewModel() {
        return viewModel;
    }

    public void openFile(FileItem file, boolean withChooser) {
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the URI for this launch even
        // if it holds no permission of its own.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(ChannelCloser.toUri(file.path), file.mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With a chooser the user picks the app each time; without one the system resolves the
        // intent directly.
        startActivity(withChooser ? Intent.createChooser(intent, null) : intent);
    }

    public void openFiles(FileItemSet files) {
        // Starts one VIEW activity per file, in turn, with no chooser.
        for (FileItem file : files) {
            openFile(file, false);
        }
    }

    /** Opens the file for editing. */
    public void createFile(FileItem file, boolean withChooser) {
        // Unlike openFile, this grants write as well as read, so the editor can save back to the
        // same URI.
        Intent intent = new Intent(Intent.ACTION_EDIT).setDataAndType(ChannelCloser.toUri(file.path), file.mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(withChooser ? Intent.createChooser(intent, null) : intent);
    }

    /**
     * The lists are raw: paths must hold ContentUri values and mimeTypes MimeType values, and any
     * other element fails with ClassCastException at the cast.
     */
    public void shareFiles(List paths, List mimeTypes) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object path : paths) {
            uris.add(ChannelCloser.toUri((ContentUri) path));
        }
        String type = mimeTypes.size() == 1 ? ((MimeType) mimeTypes.get(0)).value : "*/*";
        // One URI goes in EXTRA_STREAM as a single Parcelable with ACTION_SEND; two or more go as
        // an ArrayList with ACTION_SEND_MULTIPLE. An empty list also takes the multiple form.
        Intent intent = uris.size() == 1
                ? new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).setType(type).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Sharing always goes through a chooser, unlike openFile.
        startActivity(Intent.createChooser(intent, null));
    }

    public void selectAllFiles() {
        // Selects exactly the entries of the last shown listing or search, held in files;
        // selectFiles adds them to whatever is already selected.
        viewModel.selectFiles(files, true);
    }

    public void addBookmark(ContentUri path) {
        // The current bookmark list is copied before the add, so the stored value is replaced
        // through setBookmarks rather than changed in place. The same path can be added twice,
        // since no duplicate check is made.
        List<BookmarkDirectory> bookmarks = new ArrayList<>((List<BookmarkDirectory>) StorageRegistry.BOOKMARK_DIRECTORIES.currentValue());
        bookmarks.add(new BookmarkDirectory(path, null));
        try {
            StorageRegistry.setBookmarks(bookmarks);
        } catch (JSONException e) {
            // A JSON failure while storing becomes an unchecked exception, so callers have nothing
            // to catch.
            throw new IllegalStateException(e);
        }
    }

    /** Pins a launcher shortcut that views the path. */
    public void createShortcut(ContentUri path, String mimeType) {
        ShortcutManager manager = requireContext().getSystemService(ShortcutManager.class);
        // setPackage keeps the shortcut's VIEW intent inside this app, so it reopens here and not
        // in another viewer.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(ChannelCloser.toUri(path), mimeType)
                .setPackage(requireContext().getPackageName());
        ContentUri name = path.getFileName();
        // The path's URI string serves as the shortcut ID, so one path always maps to the same ID.
        ShortcutInfo shortcut = new ShortcutInfo.Builder(requireContext(), path.toUri().toString())
                .setShortLabel(name != null ? name.toString() : path.toString())
                .setIcon(Icon.createWithResource(requireContext(), android.R.drawable.ic_menu_agenda))
                .setIntent(intent)
                .build();
        // The launcher decides whether to pin the shortcut and may ask the user first; the null
        // callback means no result comes back.
        manager.requestPinShortcut(shortcut, null);
    }

    /**
     * Key under which the shown folder's URI string is saved; onCreate reads it back.
     */
    private static final String STATE_PATH = "currentPath";

    /**
     * Boolean extra on the opening intent; when true, the search field is shown as the view is
     * created.
     */
    public static final String EXTRA_START_WITH_SEARCH = "com.mengniu.files.extra.START_WITH_SEARCH";

    /** The intent the list was opened with. */
    public static final class Args implements Parcelable {
        public static final Parcelable.Creator<Args> CREATOR = new Parcelable.Creator<Args>() {
            @Override
            public Args createFromParcel(Parcel source) {
                // Reads back the single Intent that writeToParcel wrote; the Intent class loader
                // is needed to unparcel it.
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
            // Only the intent is written, so CREATOR must read exactly one parcelable back.
            dest.writeParcelable(intent, flags);
        }
    }

    public Args getArgs() {
        // Reads the Args that FileListActivity stored with IntentHelper.putArgs.
        return (Args) IntentHelper.getArgs(this, Args.class);
    }

    public ContentUri getPath() {
        // The intent's path is the first folder shown; it stays the same after navigation, which
        // changes only the view model.
        return IntentHelper.getPath(getArgs().intent);
    }

    /** The folder the list shows: the one navigated to, at first the intent's path. */
    @Override
    public ContentUri getCurrentPath() {
        return viewModel.currentPath != null ? viewModel.currentPath : getPath();
    }

    /** A recreation shows the folder that was shown. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first start the key is absent, so the path stays null and getCurrentPath falls back
        // to the intent's path.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_PATH)) {
            // The saved string is turned back into a path the same way FileListActivity reads the
            // intent's path, by wrapping it as an Intent's data.
            viewModel.currentPath = IntentHelper.getPath(new Intent().setData(Uri.parse(savedInstanceState.getString(STATE_PATH))));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the folder shown as a URI string, so a folder reached by navigation comes back
        // after recreation rather than the intent's first one.
        outState.putString(STATE_PATH, getCurrentPath().toUri().toString());
    }

    public boolean isStartWithSearch() {
        return getArgs().intent.getBooleanExtra(EXTRA_START_WITH_SEARCH, false);
    }

    /** Searches folders off the main thread. */
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "FileListLoader");
        // Daemon threads do not hold the process open. The pool is static, so every list shares
        // it, and idle threads are reused by later searches.
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Search results are posted through this handler to the main thread, where the views and the
     * generation check are touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Counts the loads; a load whose number is no longer the last one is dropped. */
    private volatile int loadGeneration;

    /** The listing of the folder shown, loaded again when the folder changes; none during a search. */
    private BackgroundLoader loader;

    /**
     * Set in onCreateView; showFiles and the selection observer use it.
     */
    public FileListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentFileListBinding.inflate(inflater, container, false);
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this, binding.content.getPaddingBottom()));
        adapter = new FileListAdapter(this);
        binding.fileList.setAdapter(adapter);
        binding.breadcrumbLayout.listener = this;
        binding.searchButton.setOnClickListener(view -> showSearch());
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // This runs on every edit, including the clearing done by navigateTo; reload reads
                // the trimmed text, so spaces alone count as no search.
                reload();
            }
        });
        binding.newFileButton.setOnClickListener(view -> DialogFragments.show(new CreateFileAction(), this));
        binding.newFolderButton.setOnClickListener(view -> DialogFragments.show(new CreateDirectoryDialogFragment(), this));
        binding.pasteButton.setOnClickListener(view -> pasteFiles());
        binding.selectionButton.setOnClickListener(this::showSelectionMenu);
        if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(getArgs().intent.getAction())) {
            // Opened to pick a folder: the folder shown is handed back.
            binding.pickFolderButton.setVisibility(View.VISIBLE);
            // The folder handed back to SelectionActivity is the one shown now, not the intent's
            // first path.
            binding.pickFolderButton.setOnClickListener(view -> ((SelectionActivity) requireActivity()).finishWithSelection(getCurrentPath()));
        }
        // Any change of selection rebinds all rows for their activated look, and the selection
        // button shows only while something is selected.
        viewModel.selectedFilesValue.observe(getViewLifecycleOwner(), value -> {
            adapter.notifyDataSetChanged();
            binding.selectionButton.setVisibility(viewModel.getSelectedFiles().items.isEmpty() ? View.GONE : View.VISIBLE);
        });
        // The value at creation is kept so that a delivery of that same value does not reload; any
        // later change in finished jobs reloads the folder.
        Object jobsFinishedBefore = FileJobService.FINISHED_JOBS.currentValue();
        FileJobService.FINISHED_JOBS.observe(getViewLifecycleOwner(), finished -> {
            if (!finished.equals(jobsFinishedBefore)) {
                reload();
            }
        });
        // This only shows and focuses the field; the first load is still the plain listing,
        // because the text is empty.
        if (isStartWithSearch()) {
            showSearch();
        }
        // After recreation the current path is the saved one, otherwise the intent's path.
        navigateTo(getCurrentPath());
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listing is closed along with the views; a search still running is dropped by the
        // getView check on its result.
        closeLoader();
    }

    /** Shows the folder; a search in progress ends. */
    @Override
    public void navigateTo(ContentUri path) {
        viewModel.currentPath = path;
        binding.breadcrumbLayout.setPath(path);
        // Clearing the text fires afterTextChanged, which reloads, so reloading here as well would
        // load twice.
        if (binding.searchEdit.length() > 0) {
            binding.searchEdit.setText(null);
        } else {
            reload();
        }
    }

    public void showSearch() {
        binding.searchEdit.setVisibility(View.VISIBLE);
        binding.searchEdit.requestFocus();
    }

    /** Lists the current folder again, or with a search text, the files below it whose names hold the text. */
    public void reload() {
        ContentUri path = getCurrentPath();
        // The text is trimmed, so a text of only spaces lists the folder instead of searching it.
        String query = binding.searchEdit.getText().toString().trim();
        // Every reload, listing or search, takes a new number, so an older search still running
        // stops at its next entry and its result is dropped.
        int generation = ++loadGeneration;
        if (query.isEmpty()) {
            // If a loader is already open on the same folder, it is asked to load again rather
            // than being replaced.
            if (loader != null && loader.source.equals(path)) {
                loader.reload();
                return;
            }
            closeLoader();
            BackgroundLoader listing = new BackgroundLoader(path);
            loader = listing;
            // The identity check drops states from a loader that has since been replaced but may
            // still deliver.
            listing.observe(getViewLifecycleOwner(), state -> {
                if (loader == listing) {
                    showListing((TaskState) state);
                }
            });
            return;
        }
        // Starting a search stops the listing, so the listing's states can no longer overwrite the
        // search results.
        closeLoader();
        LOADER.execute(() -> {
            List<FileItem> items = new ArrayList<>();
            Throwable failure = null;
            try {
                // The text is lowercased with Locale.ROOT, as the names are in searchFolder, so
                // case is ignored the same way in any device language. For example, "Photo"
                // matches a file named "MyPHOTOS.jpg".
                searchFolder(path, query.toLowerCase(Locale.ROOT), generation, items);
            } catch (Throwable e) {
                failure = e;
            }
            Throwable error = failure;
            mainHandler.post(() -> {
                // The result is dropped if a newer load has started or the view is gone, since
                // showFiles touches the binding.
                if (generation == loadGeneration && getView() != null) {
                    showFiles(items, error);
                }
            });
        });
    }

    private void closeLoader() {
        if (loader != null) {
            loader.close();
            loader = null;
        }
    }

    private void showFiles(List<FileItem> items, Throwable failure) {
        // files mirrors the shown list, so select all takes exactly these entries.
        files.clear();
        for (FileItem item : items) {
            files.add(item);
        }
        adapter.setItems(items);
        if (failure != null) {
            // The error text shows the exception itself.
            binding.errorText.setText(failure.toString());
        } else {
            binding.errorText.setText(R.string.file_list_empty);
        }
        // The text shows for a failure, or as the empty message for an empty result; a failure
        // that still found items shows both the list and the error.
        binding.errorText.setVisibility(failure != null || items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A loaded listing, folders first, each group by name; while loading, the last one stays. */
    private void showListing(TaskState state) {
        if (state instanceof Snapshot) {
            return;
        }
        // A copy is sorted so the loader's own list stays as it was; a state with no value gives
        // an empty list.
        List<FileItem> items = state.getState() != null ? new ArrayList<>((List<FileItem>) state.getState()) : new ArrayList<>();
        items.sort((first, second) -> {
            boolean firstIsDirectory = MimeType.DIRECTORY.equals(first.mimeType);
            // Folders come before files whatever their names, and within each group names compare
            // ignoring case. For example, folder "b" and files "C.txt" and "a.txt" sort as b,
            // a.txt, C.txt.
            if (firstIsDirectory != MimeType.DIRECTORY.equals(second.mimeType)) {
                return firstIsDirectory ? -1 : 1;
            }
            return String.CASE_INSENSITIVE_ORDER.compare(first.path.getFileName().toString(),
                    second.path.getFileName().toString());
        });
        // A TaskFailure passes its error along, and whatever list it carried is still shown.
        showFiles(items, state instanceof TaskFailure ? ((TaskFailure) state).error : null);
    }

    /** Walks the folders below the folder (links not followed), adding the files whose names hold the text. */
    private void searchFolder(ContentUri folder, String query, int generation, List<FileItem> items)
            throws IOException {
        FileSystemProvider provider = FileProviders.providerOf(folder);
        // Subfolders are gathered first and walked only after the stream closes, so just one
        // directory stream is open at a time.
        List<ContentUri> folders = new ArrayList<>();
        try (DirectoryStream entries = provider.newDirectoryStream(folder, entry -> true)) {
            for (ContentUri entry : entries) {
                // The generation is checked at each entry so a superseded search stops soon;
                // anything it already added is dropped by the post's own check.
                if (generation != loadGeneration) {
                    return;
                }
                FileItem item;
                try {
                    item = FileItem.load(entry, LinkOption.NOFOLLOW_LINKS);
                } catch (IOException e) {
                    // Gone since the listing: left out.
                    continue;
                }
                // A folder whose name matches is listed too, and is still descended into.
                if (entry.getFileName().toString().toLowerCase(Locale.ROOT).contains(query)) {
                    items.add(item);
                }
                if (MimeType.DIRECTORY.equals(item.mimeType)) {
                    folders.add(entry);
                }
            }
        }
        // The walk is depth first: a child's whole subtree is added before its next sibling. Only
        // a failure of the top folder reaches reload.
        for (ContentUri child : folders) {
            try {
                searchFolder(child, query, generation, items);
            } catch (IOException | RuntimeException e) {
                // A folder that cannot be read is left out of the results.
            }
        }
    }

    /** A tap: a folder opens in this list, a file opens in its app. */
    public void onFileClick(FileItem file) {
        if (MimeType.DIRECTORY.equals(file.mimeType)) {
            // A folder opens within this fragment; the breadcrumb and view model follow, and any
            // search is cleared.
            navigateTo(file.path);
        } else {
            openFile(file, false);
        }
    }

    /** A long press selects the file, or ends its selection. */
    public void onFileLongClick(FileItem file) {
        // A one-file set is passed rather than the selection set itself, so selectFiles takes its
        // per-file add or remove path.
        viewModel.selectFiles(CommonUtils.fileItemSetOf(file), !viewModel.getSelectedFiles().items.contains(file));
    }

    /** The file's popup menu; extract only for archives. */
    public PopupMenu showFileMenu(FileItem file, View anchor) {
        PopupMenu popupMenu = PopupMenuHolder.show(anchor, R.menu.file_list_item,
                new MenuHandler(1, new FileItemActions(this), file));
        // Extract is shown only when the resolved icon is the archive icon, so the icon table
        // decides which types count as archives.
        popupMenu.getMenu().findItem(R.id.action_extract).setVisible(FileListAdapter.getIconRes(file) == R.drawable.file_archive_icon);
        return popupMenu;
    }

    /** The selection's menu: its actions are TypedHolder's. */
    public PopupMenu showSelectionMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(requireContext(), anchor);
        popupMenu.inflate(R.menu.file_list_selection);
        MenuActions actions = new TypedHolder(0, this);
        popupMenu.setOnMenuItemClickListener(item -> actions.onFileMenuItemSelected(null, item));
        popupMenu.show();
        return popupMenu;
    }

    /** The paste waiting for the choices on the names it finds taken, and those still to ask. */
    public CopyFilesJob pendingPaste;

    /**
     * Holds the sources still to ask about, in the order findConflicts gave them; the head is the
     * one whose dialog is open.
     */
    public final ArrayDeque<ContentUri> pendingConflicts = new ArrayDeque<>();

    /**
     * Pastes the cut or copied files into the current folder: each name taken there is asked
     * about first, then a file job copies or moves them. Cut files leave the clipboard.
     */
    public void pasteFiles() {
        List<ContentUri> sources = new ArrayList<>();
        // The clipboard's files are taken at the moment of the paste; FileClipboard.copy chooses
        // between copying and moving.
        for (FileItem file : FileClipboard.files) {
            sources.add(file.path);
        }
        pendingPaste = new CopyFilesJob(sources, getCurrentPath(), FileClipboard.copy);
        // The conflicts of an earlier paste that is still waiting are discarded, along with that
        // paste, which the new one replaces.
        pendingConflicts.clear();
        pendingConflicts.addAll(pendingPaste.findConflicts());
        askNextConflict();
    }

    private void askNextConflict() {
        if (pendingConflicts.isEmpty()) {
            // The job is taken and the field cleared before it starts, so the next paste begins
            // from scratch.
            CopyFilesJob job = pendingPaste;
            pendingPaste = null;
            // Only a move empties the clipboard, since the moved files leave their old paths;
            // copied files stay ready to paste again.
            if (!job.copy) {
                FileClipboard.files.clear();
            }
            Hashes.startFileJob(job, requireContext());
            return;
        }
        FileConflictDialogFragment dialog = new FileConflictDialogFragment();
        // peek leaves the source at the head of the queue; onConflictResolved removes it when the
        // choice comes back.
        dialog.source = pendingConflicts.peek();
        DialogFragments.show(dialog, this);
    }

    /** Takes the choice for a taken name; cancel drops the whole paste. */
    public void onConflictResolved(ContentUri source, ConflictResolution resolution) {
        // remove takes out the given source wherever it sits, not only at the head.
        pendingConflicts.remove(source);
        if (resolution == ConflictResolution.CANCEL || resolution == ConflictResolution.CANCELED) {
            pendingPaste = null;
            pendingConflicts.clear();
            return;
        }
        // Each choice is kept on the job under its source, then the next name is asked, or the job
        // starts when none remain. For example, with two taken names, two dialogs follow in turn
        // and the job starts after the second answer.
        pendingPaste.resolutions.put(source, resolution);
        askNextConflict();
    }
}
