/*
 * The static block reads all three values once, when the class is first used, and wraps each in a
 * SharedMutableState for observers. Each setter first writes JSON text or an int to preferences
 * with apply, which saves to disk in the background, and then publishes a new value. The lists are
 * copied, so later changes to the caller's list do not reach observers. A missing key reads as an
 * empty list or, for night mode, as -1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mengniu.files.navigation.BookmarkDirectory;
import com.mengniu.files.storage.Storage;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved storages, bookmarks and night-mode setting, kept in SharedPreferences and observable as values.
 * A new night mode is handed to every open activity, which recreates itself when its night state changes.
 */
public final class StorageRegistry {
    public static final String PREFERENCES = "storage_registry";
    public static final SharedMutableState STORAGES;
    public static final SharedMutableState BOOKMARK_DIRECTORIES;
    public static final SharedMutableState nightModeSetting;

    static {
        // preferences() gets its context from ByteStrings.getApplication(), so the application
        // must be set before this class is first loaded.
        SharedPreferences preferences = preferences();
        STORAGES = new SharedMutableState(readStorages(preferences));
        BOOKMARK_DIRECTORIES = new SharedMutableState(readBookmarks(preferences));
        nightModeSetting = new SharedMutableState(new NightModeConfig(preferences.getInt("night_mode", -1)));
    }

    private StorageRegistry() {
    }

    public static SharedPreferences preferences() {
        return ByteStrings.getApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static List<Storage> readStorages(SharedPreferences preferences) {
        List<Storage> storages = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString("storages", "[]"));
            for (int i = 0; i < array.length(); i++) {
                Storage storage = Storage.fromJson(array.getJSONObject(i));
                // Entries for which Storage.fromJson returns null are dropped, and the rest are
                // kept.
                if (storage != null) {
                    storages.add(storage);
                }
            }
        } catch (JSONException e) {
            // A JSON error anywhere discards what was read so far, giving an empty list rather
            // than a partial one.
            storages.clear();
        }
        return storages;
    }

    private static List<BookmarkDirectory> readBookmarks(SharedPreferences preferences) {
        List<BookmarkDirectory> bookmarks = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString("bookmarks", "[]"));
            for (int i = 0; i < array.length(); i++) {
                bookmarks.add(BookmarkDirectory.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            bookmarks.clear();
        }
        return bookmarks;
    }

    /**
     * A JSONException from toJson is thrown before anything is written, leaving both preferences
     * and STORAGES unchanged.
     */
    public static void setStorages(List<Storage> storages) throws JSONException {
        JSONArray array = new JSONArray();
        for (Storage storage : storages) {
            array.put(storage.toJson());
        }
        preferences().edit().putString("storages", array.toString()).apply();
        STORAGES.setValue(new ArrayList<>(storages));
    }

    public static void setBookmarks(List<BookmarkDirectory> bookmarks) throws JSONException {
        JSONArray array = new JSONArray();
        for (BookmarkDirectory bookmark : bookmarks) {
            array.put(bookmark.toJson());
        }
        preferences().edit().putString("bookmarks", array.toString()).apply();
        BOOKMARK_DIRECTORIES.setValue(new ArrayList<>(bookmarks));
    }

    public static void setNightMode(int nightMode) {
        preferences().edit().putInt("night_mode", nightMode).apply();
        nightModeSetting.setValue(new NightModeConfig(nightMode));
        // The loop runs over a copy, so changes to ThemeNightMode.activities while activities are
        // being updated do not disturb it.
        for (Object activity : new ArrayList<Object>(ThemeNightMode.activities)) {
            // Each entry is cast to BaseActivity; any other type throws ClassCastException.
            BaseActivity baseActivity = (BaseActivity) activity;
            if (!baseActivity.isDestroyed()) {
                baseActivity.getDelegate().setLocalNightMode(nightMode);
            }
        }
    }
}
