/*
 * Builds string cache keys for several kinds of input, and the kind chosen at construction selects
 * the branch in generate. Kind 0 keys an installed app by package, version code and user serial
 * number; kind 1 returns an item's own key; kind 2 keys a file by URI, modification time and size;
 * any other kind keys a Uri, adding the night-mode bits for android.resource URIs. Any throwable
 * from the branches, including checked ones from reflection, leaves generate unwrapped through
 * rethrowUnchecked.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java8.nio.file.attribute.BasicFileAttributes;

public final class CacheKeyGenerator implements KeyGenerator {
    public final int kind;

    public CacheKeyGenerator(int kind) {
        this.kind = kind;
    }

    @Override
    public final String generate(Object obj, DataContext dataContext) {
        try {
            switch (this.kind) {
                case 0:
                    ApplicationInfo info = (ApplicationInfo) obj;
                    info.getClass();
                    ArrayMap arrayMap = ResourceCache.registry;
                    // From API 28 the long version code is read through a reflected field, and
                    // below that the int versionCode is read; either way it becomes the middle
                    // part of a key such as "pkg:42:0".
                    long versionCode = Build.VERSION.SDK_INT >= 28 ? ((Field) AppInfoFields.longVersionCodeField.getValue()).getLong(info) : ((Field) AppInfoFields.versionCodeField.getValue()).getInt(info);
                    Context context = dataContext.context;
                    UserHandle handle = AppUtils.getUserHandle(info.uid);
                    StringBuilder builder = new StringBuilder().append(info.packageName).append(":").append(versionCode).append(":");
                    long serial;
                    // The registry is shared across calls and threads, so looking up, creating and
                    // refreshing a user's entry all happen under its lock.
                    synchronized (arrayMap) {
                        // Per-user cache of {serial number, last refresh time}.
                        long[] cached = (long[]) arrayMap.get(handle);
                        if (cached == null) {
                            cached = new long[2];
                            arrayMap.put(handle, cached);
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        // The serial is queried at most once per second per user: with cached[1]
                        // at 5000, a call at 5999 reuses cached[0] and a call at 6000 queries
                        // again. A fresh entry has time 0, so its first call always queries.
                        if (cached[1] + 1000 <= currentTimeMillis) {
                            cached[0] = ((UserManager) context.getSystemService("user")).getSerialNumberForUser(handle);
                            cached[1] = currentTimeMillis;
                        }
                        serial = cached[0];
                    }
                    builder.append(serial);
                    return builder.toString();
                case 1:
                    KeyedItem item = (KeyedItem) obj;
                    item.getClass();
                    return item.key;
                case 2:
                    RangeEntry entry = (RangeEntry) obj;
                    entry.getClass();
                    ContentUri path = (ContentUri) entry.first;
                    BasicFileAttributes source = (BasicFileAttributes) entry.second;
                    String string;
                    try {
                        string = path.toUri().toString();
                    } catch (Exception e) {
                        // If the path cannot be turned into a URI, its own string form is used
                        // instead.
                        string = path.toString();
                    }
                    string.getClass();
                    long epochMilli = DateTimes.lastModifiedTime(source).toEpochMilli();
                    // Size stays -1 when reading it throws, so the key still forms, for example
                    // "uri:1000:-1".
                    long size = -1;
                    try {
                        size = source.size();
                    } catch (Exception e) {
                    }
                    return string + ":" + epochMilli + ":" + size;
                default:
                    Uri uri = (Uri) obj;
                    if (Objects2.areEqual(uri.getScheme(), "android.resource")) {
                        String url = String.valueOf(uri);
                        Configuration configuration = dataContext.context.getResources().getConfiguration();
                        // The night-mode bits of uiMode give day and night resources separate keys,
                        // for example "...-32" in night mode.
                        return url + "-" + (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK);
                    }
                    return uri.toString();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
