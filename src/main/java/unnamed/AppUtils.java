/*
 * Static Android helpers for Storage Access Framework tree URIs, uid-to-UserHandle mapping, root
 * probing and application-context lookup. Three static caches are filled on first use and reused
 * afterwards: the application context, the reflective UserHandle constructor under lock, and the
 * root probe result under the class monitor. Several small methods forward straight to platform or
 * CharSequenceUtil calls.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.os.Parcelable;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.util.Log;

import j$.util.Objects;
import j$.util.stream.IntStream;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class AppUtils {
    /**
     * Innermost base context of the current application, filled by getAppContext; it stays null
     * until a lookup succeeds, so a failed lookup is tried again on the next call.
     */
    public static Context appContext = null;
    /**
     * UserHandle(int) constructor, looked up once under lock by getUserHandle on platforms before
     * API 24.
     */
    public static Constructor userHandleConstructor = null;
    /**
     * Root probe result: -1 not yet probed, 0 no su found, 1 executable su found, 2 process runs
     * as uid 0.
     */
    public static int rootState = -1;
    /**
     * Guards only userHandleConstructor; isRootAvailable locks on the class instead.
     */
    public static final Object lock = new Object();

    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static IntStream chars(CharSequence charSequence) {
        return CharSequenceUtil.chars(charSequence);
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return CharSequenceUtil.codePoints(charSequence);
    }

    public static final String getTreeDisplayName(Uri uri) {
        // The document URI is rebuilt from the tree's own document id, so the name queried is that
        // of the tree root.
        String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, treeDocumentId);
        // only "document/<id>" and "tree/<id>/document/<id>" content URIs are accepted
        boolean isDocumentUri = false;
        if (Objects2.equal(documentUri.getScheme(), "content")) {
            List<String> pathSegments = documentUri.getPathSegments();
            int size = pathSegments.size();
            // Example: a tree-derived URI has path tree/X/document/X, four segments, and passes
            // the second branch.
            if (size == 2) {
                isDocumentUri = Objects2.equal(pathSegments.get(0), "document");
            } else if (size == 4 && Objects2.equal(pathSegments.get(0), "tree") && Objects2.equal(pathSegments.get(2), "document")) {
                isDocumentUri = true;
            }
        }
        if (!isDocumentUri) {
            // Checks.requireFailed receives the failure; if it returns, the caller gets null.
            Checks.requireFailed("Failed requirement.");
            return null;
        }
        try {
            // Only the display-name column is requested; a null cursor, an empty result, a missing
            // column or an empty string all leave the result null.
            Cursor cursor = AppGlobals.contentResolver().query(documentUri, new String[]{"_display_name"}, null, null, null);
            String displayName = null;
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("_display_name");
                    if (columnIndex != -1) {
                        String string = cursor.getString(columnIndex);
                        if (string != null && string.length() != 0) {
                            displayName = string;
                        }
                    }
                }
            } catch (Throwable t) {
                // On any throwable the cursor is closed before rethrowing; Exceptions then reach
                // the outer catch and become null, while other throwables propagate.
                CloseableUtils.close(cursor, t);
                throw t;
            }
            CloseableUtils.close(cursor, null);
            return displayName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static final StorageVolume getStorageVolume(Uri uri) {
        // Scans each registered volume and returns the one whose root tree URI equals the given
        // URI; with no match the result is asStorageVolume(null).
        Iterator iterator = ((Iterable) CompatUtils.requireValue(Registry.storageVolumes)).iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            StorageVolume volume = StorageVolumes.asStorageVolume(item);
            Intent intent = StorageIntents.openDocumentTree(volume);
            // Set before reading the extra so the parcelled Uri is unmarshalled with the app's
            // class loader.
            intent.setExtrasClassLoader(AppGlobals.classLoader);
            Parcelable initialUriExtra = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
            Uri initialUri = (Uri) initialUriExtra;
            // tree URI of the volume's root, compared against the given one
            Uri rootTreeUri = DocumentsContract.buildTreeDocumentUri(initialUri.getAuthority(),
                    DocumentsContract.getRootId(initialUri) + ":");
            // Example: a root id R gives document id R: and a tree URI for it; if the rebuilt URI
            // is not a tree URI, Checks.checkFailed runs and null is returned.
            if (!DocumentUris.isTreeUri(rootTreeUri)) {
                Checks.checkFailed("Check failed.");
                return null;
            }
            if (rootTreeUri.equals(uri)) {
                return StorageVolumes.asStorageVolume(item);
            }
        }
        return StorageVolumes.asStorageVolume(null);
    }

    public static UserHandle getUserHandle(int i) {
        if (Build.VERSION.SDK_INT >= 24) {
            return UserHandle.getUserHandleForUid(i);
        }
        // Before API 24 the user id is the uid divided by the per-user range of 100000; for
        // example uid 1010123 gives user 10.
        int userId = i / 100000;
        Constructor constructor = null;
        try {
            synchronized (lock) {
                if (userHandleConstructor == null) {
                    try {
                        // A missing constructor is rethrown unchecked, bypassing the catches below
                        // and leaving the cache null.
                        userHandleConstructor = UserHandle.class.getDeclaredConstructor(Integer.TYPE);
                    } catch (NoSuchMethodException e) {
                        throw new RuntimeException(e);
                    }
                }
                constructor = userHandleConstructor;
            }
            // The constructor is used outside the lock; failures from reflective construction go
            // to ErrorReporter.fail and yield null.
            return (UserHandle) constructor.newInstance(Integer.valueOf(userId));
        } catch (IllegalAccessException e) {
            ErrorReporter.fail(e);
            return null;
        } catch (InstantiationException e) {
            ErrorReporter.fail(e);
            return null;
        } catch (InvocationTargetException e) {
            ErrorReporter.fail(e);
            return null;
        }
    }

    // True only when root is known to be unavailable; an executable "su" on the PATH leaves it undecided.
    public static boolean isRootAvailable() {
        Boolean bool;
        synchronized (AppUtils.class) {
            int i = rootState;
            if (i >= 0) {
                // A cached state maps to a result: 0 gives FALSE, 2 gives TRUE, and 1 gives null.
                bool = i == 0 ? Boolean.FALSE : i == 2 ? Boolean.TRUE : null;
            } else if (Process.myUid() == 0) {
                rootState = 2;
                bool = Boolean.TRUE;
            } else {
                bool = null;
                // Each PATH directory is checked for an executable su; the first hit records state
                // 1 and keeps the result null.
                for (String dir : System.getenv("PATH").split(":")) {
                    if (new File(dir, "su").canExecute()) {
                        rootState = 1;
                        break;
                    }
                }
                if (rootState != 1) {
                    rootState = 0;
                    bool = Boolean.FALSE;
                }
            }
        }
        // Uid 0 (state 2) and a found su (state 1) both give false here.
        return Objects.equals(bool, Boolean.FALSE);
    }

    public static void stopForeground(Service service) {
        // Flag 1 is STOP_FOREGROUND_REMOVE, so the foreground notification is removed as well.
        service.stopForeground(1);
    }

    public static Context getAppContext() {
        if (appContext == null) {
            try {
                // ActivityThread.currentApplication is reached by reflection; any failure is
                // logged and appContext stays null, so null is returned.
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Object application = cls.getMethod("currentApplication", null).invoke(null, null);
                Context baseContext;
                // Unwraps each ContextWrapper layer until a context that is not a wrapper remains.
                for (baseContext = (Context) application; baseContext instanceof ContextWrapper; baseContext = ((ContextWrapper) baseContext).getBaseContext()) {
                }
                appContext = baseContext;
            } catch (Exception e) {
                logError("LIBSU", e);
            }
        }
        return appContext;
    }

    public static void logError(String str, Exception exc) {
        // Logs at debug level with an empty message; only the tag and stack trace carry
        // information.
        Log.d(str, "", exc);
    }

    public static Context getDeviceProtectedContext() {
        Context context = getAppContext();
        // From API 24 a device-protected storage context is returned; earlier platforms get the
        // application context unchanged.
        return Build.VERSION.SDK_INT >= 24 ? context.createDeviceProtectedStorageContext() : context;
    }

    public static LocaleList localeListOf(Locale... localeArr) {
        return new LocaleList(localeArr);
    }
}
