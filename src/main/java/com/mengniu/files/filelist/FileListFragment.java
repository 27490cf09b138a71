package com.mengniu.files.filelist;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.mengniu.files.file.FileItem;
import com.mengniu.files.file.MimeType;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BreadcrumbListener;
import unnamed.ContentUri;

/**
 * The file list as far as its menus call it: the selection, and opening, sharing, bookmarking
 * and pinning files.
 */
public class FileListFragment extends BaseFragment implements BreadcrumbListener {
    private final FileListViewModel viewModel = new FileListViewModel();

    /** The files of the current listing, filled by the list. */
    public final FileItemSet files = new FileItemSet();

    /** The bookmarked paths. */
    public final List<ContentUri> bookmarks = new ArrayList<>();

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
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType(type)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }

    public void selectAllFiles() {
        viewModel.selectFiles(files, true);
    }

    public void addBookmark(ContentUri path) {
        bookmarks.add(path);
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
}
