/*
 * Binds FileItems to rows for FileListFragment's RecyclerView and hands every tap, long press and
 * menu press back to that fragment, which owns the selection and the actions. The rows show the
 * adapter's own copy of the list, which setItems replaces whole. The activated look is read from
 * the fragment's view model at bind time, so a change of selection shows only once the rows are
 * bound again. Thumbnails come from one FileThumbnails per adapter, whose memory cache lasts as
 * long as the adapter does.
 */
package com.mengniu.files.filelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.file.MimeType;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentUri;
import unnamed.MimeIconResolver;

/**
 * The rows of the file list: each file's type icon or thumbnail and name, shown activated when selected. A tap opens the file,
 * a long press selects it, the menu button opens its popup menu.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    public final FileListFragment fragment;
    public final List<FileItem> items = new ArrayList<>();
    public final FileThumbnails thumbnails = new FileThumbnails();

    public FileListAdapter(FileListFragment fragment) {
        this.fragment = fragment;
    }

    public void setItems(List<FileItem> files) {
        // The given list is copied rather than kept, so later changes to the caller's list do not
        // reach the rows until the next call.
        items.clear();
        items.addAll(files);
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    /** The icon of the file's type; folders have their own. */
    public static int getIconRes(FileItem file) {
        // Folders get folder_icon without asking MimeIconResolver; FileListFragment compares this
        // result with file_archive_icon to decide whether extract is offered.
        if (MimeType.DIRECTORY.equals(file.mimeType)) {
            return R.drawable.folder_icon;
        }
        return MimeIconResolver.resolve(new MimeType(file.mimeType)).iconRes;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.file_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileItem file = items.get(position);
        ContentUri name = file.path.getFileName();
        // A path with no file name shows its whole path instead.
        holder.nameText.setText(name != null ? name.toString() : file.path.toString());
        // The type icon is set first, so a recycled row never keeps the previous file's thumbnail;
        // FileThumbnails replaces the icon only when its load succeeds.
        holder.iconImage.setImageResource(getIconRes(file));
        thumbnails.load(holder.iconImage, file);
        // A selected row is drawn as activated; the test uses the set's contains, so it rests on
        // FileItem's equality.
        holder.itemView.setActivated(fragment.getViewModel().getSelectedFiles().items.contains(file));
        // The listeners are set again on every bind and capture this position's file, so a
        // recycled row never acts on the file it showed before.
        holder.itemView.setOnClickListener(view -> fragment.onFileClick(file));
        holder.itemView.setOnLongClickListener(view -> {
            fragment.onFileLongClick(file);
            return true;
        });
        holder.menuButton.setOnClickListener(view -> fragment.showFileMenu(file, view));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;
        public final View menuButton;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.fileItemIcon);
            nameText = itemView.findViewById(R.id.fileItemName);
            menuButton = itemView.findViewById(R.id.fileItemMenu);
        }
    }
}
