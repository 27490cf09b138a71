/*
 * setItems rebuilds the rows from scratch whenever either registry reports a change, always in the
 * same order: internal storage, saved storages, bookmarks, then the three fixed rows. Binding
 * marks the row whose folder equals currentPath as selected and wires its click. A row's action
 * runs first, a row without a folder opens Settings, and any other row hands its folder to the
 * fragment's listener. Both setCurrentPath and setItems redraw every row.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mengniu.files.R;
import com.mengniu.files.ftpserver.FtpServerActivity;
import com.mengniu.files.navigation.BookmarkDirectory;
import com.mengniu.files.settings.SettingsActivity;
import com.mengniu.files.storage.Storage;

import java.util.ArrayList;
import java.util.List;
import java8.nio.file.Paths;

/**
 * The drawer's items: internal storage, the saved storages, the bookmarks, Add storage, the FTP server and Settings.
 * Choosing a folder hands it to the drawer's listener; the FTP server and Settings open their screens.
 */
public final class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ItemHolder> {
    public final NavigationFragment fragment;
    public final Context context;
    public final List<Item> items = new ArrayList<>();
    /**
     * Null until setCurrentPath is called, so no row shows as selected before then.
     */
    public ContentUri currentPath;

    /** One row: its icon, title, subtitle and folder (null for Settings). */
    public static final class Item {
        public final int iconRes;
        public final String title;
        public final String subtitle;
        /**
         * Null for Add storage, FTP server and Settings, which therefore never show as selected.
         */
        public final ContentUri path;
        /** What choosing the row does instead of opening a folder or Settings, or null. */
        public Runnable action;

        public Item(int iconRes, String title, String subtitle, ContentUri path) {
            this.iconRes = iconRes;
            this.title = title;
            this.subtitle = subtitle;
            this.path = path;
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The observers are tied to the fragment's view lifecycle, so the adapter has to be created
     * once the fragment has a view. The list stays empty until an observer calls setItems.
     */
    public NavigationAdapter(NavigationFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        // The items are built again whenever the saved storages or bookmarks change.
        StorageRegistry.STORAGES.observe(fragment.getViewLifecycleOwner(), value -> setItems());
        StorageRegistry.BOOKMARK_DIRECTORIES.observe(fragment.getViewLifecycleOwner(), value -> setItems());
    }

    private void setItems() {
        // Clearing first stops the rebuilt rows from being added on top of the old ones.
        items.clear();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The internal storage row shows its absolute path as the subtitle and uses the same path
        // as its folder.
        items.add(new Item(R.drawable.storage_icon, context.getString(R.string.navigation_internal_storage), root,
                Paths.INSTANCE.getPath(root)));
        // Each registry's current value is cast to a List whose elements must be Storage here and
        // BookmarkDirectory below; anything else throws ClassCastException.
        for (Object element : (List) StorageRegistry.STORAGES.currentValue()) {
            Storage storage = (Storage) element;
            items.add(new Item(storage.getIconRes(), storage.getName(context), storage.getDescription(), storage.getPath()));
        }
        for (Object element : (List) StorageRegistry.BOOKMARK_DIRECTORIES.currentValue()) {
            BookmarkDirectory bookmark = (BookmarkDirectory) element;
            items.add(new Item(R.drawable.bookmark_icon, bookmark.getDisplayName(), bookmark.path.toString(), bookmark.path));
        }
        // A null subtitle hides the subtitle view when the row is bound, and the null folder sends
        // clicks to the action set on the next line.
        Item addStorage = new Item(R.drawable.storage_icon, context.getString(R.string.storage_add), null, null);
        addStorage.action = () -> com.mengniu.files.storage.EditServerActivity.showAddStorageDialog(context);
        items.add(addStorage);
        Item ftpServer = new Item(R.drawable.ftp_icon, context.getString(R.string.ftp_server_title), null, null);
        ftpServer.action = () -> context.startActivity(new Intent(context, FtpServerActivity.class));
        items.add(ftpServer);
        // Settings has neither an action nor a folder, and that is what routes its click to
        // SettingsActivity.
        items.add(new Item(R.drawable.settings_icon, context.getString(R.string.navigation_settings), null, null));
        notifyDataSetChanged();
    }

    public void setCurrentPath(ContentUri path) {
        currentPath = path;
        // Every row is redrawn because both the old and the new selected rows must change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Item item = items.get(position);
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.navigationItemIcon)).setImageResource(item.iconRes);
        ((TextView) view.findViewById(R.id.navigationItemTitle)).setText(item.title);
        TextView subtitle = view.findViewById(R.id.navigationItemSubtitle);
        subtitle.setText(item.subtitle);
        subtitle.setVisibility(item.subtitle == null ? View.GONE : View.VISIBLE);
        view.setSelected(item.path != null && item.path.equals(currentPath));
        // The listener is set on every bind because a recycled view would otherwise keep the
        // handler of the row it showed before.
        view.setOnClickListener(v -> {
            // The action is checked before the folder test because Add storage and FTP server also
            // have null folders.
            if (item.action != null) {
                item.action.run();
            } else if (item.path == null) {
                context.startActivity(new Intent(context, SettingsActivity.class));
            } else {
                fragment.getListener().onFolderSelected(item.path);
            }
        });
    }
}
