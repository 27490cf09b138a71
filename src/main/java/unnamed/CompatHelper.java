/*
 * Static helpers that mostly forward to Android calls added around API 26, some with SDK checks
 * and older fallbacks, plus FTP copying and attribute conversion, bitmap sizing and config checks,
 * dimension bounds, and legacy shortcut pinning. copyFile runs in a fixed order: look up the
 * source, look up the target, settle an existing target, create a directory or stream the file,
 * then copy the timestamp. The only shared state is appContext and cachedInstantApp, which
 * isInstantApp2 reads and writes while holding the class lock.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.icu.text.ListFormatter;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.mengniu.files.provider.common.CopyOptionFlags;
import com.mengniu.files.provider.ftp.FtpFileAttributes;
import com.mengniu.files.provider.ftp.FtpPath;
import com.mengniu.files.provider.ftp.client.NegativeReplyCodeException;

import j$.util.DesugarCalendar;

import java.io.File;
import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;

import java8.nio.file.attribute.FileTime;
import kotlin.jvm.functions.Function1;

public abstract class CompatHelper {

    /**
     * Clears only FLAG_ACTIVITY_NEW_DOCUMENT and keeps every other flag on the intent.
     */
    public static void clearIntentFlagCompat(Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            // The fallback masks the bit out of the current flags and writes the whole set back;
            // getClass only discards the returned intent.
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_DOCUMENT).getClass();
        }
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * This builder constructor takes a notification channel id and needs API 26.
     */
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Copies one FTP entry to another FTP path; atomic moves are rejected. An existing target is
     * either the same path, which only reports progress, or is replaced when replaceExisting is
     * set and otherwise reported. A directory is created empty, without its contents, and a
     * regular file is streamed. Checked exceptions escape unchecked through sneakyThrow.
     */
    public static void copyFile(FtpPath ftpPath, FtpPath ftpPath2, CopyOptionFlags copyOptions) {
        try {
            // getClass acts as a null check, so a null path fails here with NullPointerException
            // before any server call.
            ftpPath.getClass();
            ftpPath2.getClass();
            Function1 progressListener = copyOptions.progressListener;
            // When atomicMove is set, control skips to Checks.unsupported at the end.
            if (!copyOptions.atomicMove) {
                FtpEntry ftpEntry;
                FtpEntry ftpEntry2;
                try {
                    DateTimeFormatter dateTimeFormatter = FtpOperations.dateFormatter;
                    // The source lookup follows links unless noFollowLinks is set; an I/O failure
                    // is reported against the source path.
                    ftpEntry = FtpOperations.getFile(ftpPath, copyOptions.noFollowLinks);
                    ftpEntry2 = null;
                } catch (IOException e) {
                    throw CompatUtils.toFileSystemException(e, ftpPath.toString(), null);
                }
                try {
                    // The target is always looked up with true, the same position that gets
                    // noFollowLinks for the source, so a link at the target is examined itself and
                    // is not followed.
                    ftpEntry2 = FtpOperations.getFile(ftpPath2, true);
                } catch (NegativeReplyCodeException e) {
                    // The target is treated as missing.
                } catch (IOException e) {
                    throw CompatUtils.toFileSystemException(e, ftpPath2.toString(), null);
                }
                // The source size is what the progress listener gets for the directory and
                // same-path cases.
                long size = ftpEntry.size;
                if (ftpEntry2 != null) {
                    // Paths are compared only when the target exists; copying a path onto itself
                    // reports the full size, as if copied, and changes nothing.
                    if (ftpPath.equals(ftpPath2)) {
                        if (progressListener != null) {
                            progressListener.invoke(Long.valueOf(size));
                        }
                        return;
                    }
                    // Without replaceExisting the conflict goes to
                    // ErrorReporter.reportAlreadyExists and nothing is written.
                    if (!copyOptions.replaceExisting) {
                        ErrorReporter.reportAlreadyExists(ftpPath, ftpPath2);
                        return;
                    }
                    try {
                        DateTimeFormatter dateTimeFormatter2 = FtpOperations.dateFormatter;
                        // The existing target is deleted using its own directory flag before the
                        // new entry is created.
                        FtpOperations.delete(ftpPath2, ftpEntry2.isDirectory());
                    } catch (IOException e) {
                        throw CompatUtils.toFileSystemException(e, ftpPath2.toString(), null);
                    }
                }
                // Only the directory itself is created; its contents are not copied.
                if (ftpEntry.isDirectory()) {
                    try {
                        DateTimeFormatter dateTimeFormatter3 = FtpOperations.dateFormatter;
                        FtpOperations.createDirectory(ftpPath2);
                    } catch (IOException e) {
                        throw CompatUtils.toFileSystemException(e, ftpPath2.toString(), null);
                    }
                    if (progressListener != null) {
                        progressListener.invoke(Long.valueOf(size));
                    }
                } else {
                    // Symbolic links cannot be copied, so this path ends in Checks.unsupported.
                    if (ftpEntry.isSymbolicLink()) {
                        Checks.unsupported("Cannot copy symbolic links");
                        return;
                    }
                    ReadableByteChannel readChannel;
                    try {
                        DateTimeFormatter dateTimeFormatter4 = FtpOperations.dateFormatter;
                        // The read channel is opened first, so a source that cannot be read fails
                        // before anything is created at the target.
                        readChannel = FtpOperations.openReadChannel(ftpPath);
                    } catch (IOException e) {
                        throw CompatUtils.toFileSystemException(e, ftpPath.toString(), null);
                    }
                    try {
                        WritableByteChannel writeChannel;
                        try {
                            writeChannel = FtpOperations.openWriteChannel(ftpPath2);
                        } catch (IOException e) {
                            throw CompatUtils.toFileSystemException(e, ftpPath2.toString(), null);
                        }
                        try {
                            // Streams the bytes, passing progressInterval and the listener to
                            // ResultUtils.copy.
                            ResultUtils.copy(readChannel, writeChannel, copyOptions.progressInterval, progressListener);
                        } catch (Throwable e) {
                            // On a copy failure the write channel is closed and the partial target
                            // is deleted in the finally block, even if closing fails. The original
                            // error is then rethrown, unless a close error has already replaced
                            // it.
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                writeChannel.close();
                            } catch (IOException e1) {
                                throw CompatUtils.toFileSystemException(e1, ftpPath2.toString(), null);
                            } finally {
                                // Remove the partially written target.
                                try {
                                    DateTimeFormatter dateTimeFormatter5 = FtpOperations.dateFormatter;
                                    // ftpEntry is the source here, so the directory flag is false
                                    // on this path.
                                    FtpOperations.delete(ftpPath2, ftpEntry.isDirectory());
                                } catch (IOException e1) {
                                    // A failed cleanup is only printed, so the copy error stays
                                    // the one that propagates.
                                    e1.printStackTrace();
                                }
                            }
                            throw e;
                        }
                        try {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // Closing after a successful copy can still fail, and that failure
                                // is reported against the target path.
                                writeChannel.close();
                            } catch (IOException e) {
                                throw CompatUtils.toFileSystemException(e, ftpPath2.toString(), null);
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    } finally {
                        // The read channel is closed on success and on failure; a close error here
                        // replaces any exception already in flight.
                        try {
                            readChannel.close();
                        } catch (IOException e) {
                            throw CompatUtils.toFileSystemException(e, ftpPath.toString(), null);
                        }
                    }
                }
                if (!ftpEntry.isSymbolicLink()) {
                    // A null timestamp means the source has no time to copy; a failure to set it
                    // is only printed, and the copy still succeeds.
                    Calendar calendar = ftpEntry.timestamp;
                    if (calendar != null) {
                        try {
                            DateTimeFormatter dateTimeFormatter6 = FtpOperations.dateFormatter;
                            Instant instant = DesugarCalendar.toInstant(calendar);
                            instant.getClass();
                            FtpOperations.setLastModifiedTime(ftpPath2, instant);
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                return;
            }
            // Reached only when atomicMove is set.
            Checks.unsupported("ATOMIC_MOVE");
        } catch (Throwable undeclared) {
            // Rethrows any throwable unchanged and undeclared, so FileSystemException and other
            // checked exceptions reach callers as they were thrown.
            throw sneakyThrow(undeclared);
        }
    }

    public static void createNotificationChannels(NotificationManager notificationManager, ArrayList list) {
        notificationManager.createNotificationChannels(list);
    }

    /**
     * Builds FTP attributes from a listing entry, using one FileTime for all three time slots. The
     * type is chosen in order: directory first, then type code 0 as a regular file, then symbolic
     * link, otherwise OTHER.
     */
    public static FtpFileAttributes toFtpAttributes(FtpEntry ftpEntry, FtpPath ftpPath) {
        FileType fileType;
        // A null path fails here with NullPointerException.
        ftpPath.getClass();
        Calendar calendar = ftpEntry.timestamp;
        Instant instant = calendar != null ? DesugarCalendar.toInstant(calendar) : null;
        // A missing timestamp becomes the Unix epoch, so the attributes never hold a null time.
        if (instant == null) {
            instant = Instant.EPOCH;
        }
        FileTime timestamp = FileTime.from(instant);
        if (ftpEntry.isDirectory()) {
            fileType = FileType.DIRECTORY;
        } else if (ftpEntry.type == 0) {
            fileType = FileType.REGULAR_FILE;
        } else if (ftpEntry.isSymbolicLink()) {
            fileType = FileType.SYMBOLIC_LINK;
        } else {
            fileType = FileType.OTHER;
        }
        long j = ftpEntry.size;
        // A size of -1 is reported as 0, so callers never see a negative size.
        if (j == -1) {
            j = 0;
        }
        return new FtpFileAttributes(timestamp, timestamp, timestamp, fileType, j, ftpPath);
    }

    /**
     * colorMode packs two 2-bit fields, masked by 3 (wide colour gamut) and 12 (HDR). For each
     * field that differs between configuration and configuration2, the new bits are ORed into
     * changes. For example, an old field value of 1 and a new one of 2 differ, so
     * changes.colorMode |= 2. OR never clears bits that changes already holds.
     */
    public static void mergeColorMode(Configuration configuration, Configuration configuration2, Configuration changes) {
        int i = configuration.colorMode & 3;
        int i2 = configuration2.colorMode & 3;
        if (i != i2) {
            ApiHelper.setColorMode(changes, i2 | changes.colorMode);
        }
        int i3 = configuration.colorMode & 12;
        int i4 = configuration2.colorMode & 12;
        if (i3 != i4) {
            ApiHelper.setColorMode(changes, i4 | changes.colorMode);
        }
    }

    /**
     * A recycled bitmap throws IllegalStateException with its size and config in the message.
     * Otherwise the allocation size is used, and if that call throws, the size is estimated as
     * width times height times bytes per pixel: 1 for ALPHA_8, 2 for RGB_565 or ARGB_4444, 8 for
     * RGBA_F16 on API 26+, and 4 for anything else. For example, a 100 x 50 RGB_565 bitmap gives
     * 5000 * 2 = 10000.
     */
    public static final int getBitmapByteCount(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            String message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x "
                    + bitmap.getHeight() + "] + " + bitmap.getConfig();
            throw new IllegalStateException(message.toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            int width = bitmap.getWidth();
            int pixels = bitmap.getHeight() * width;
            Bitmap.Config config = bitmap.getConfig();
            return pixels * (config == Bitmap.Config.ALPHA_8 ? 1
                    : config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 ? 2
                    : Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 ? 8 : 4);
        }
    }

    public static void resetGroupAlertBehavior(Notification.Builder builder) {
        // 0 is Notification.GROUP_ALERT_ALL.
        builder.setGroupAlertBehavior(0);
    }

    public static void disableBadgeIcon(Notification.Builder builder) {
        // 0 is Notification.BADGE_ICON_NONE.
        builder.setBadgeIconType(0);
    }

    public static void setMenuContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    /**
     * i is the modifier mask that goes with the shortcut key.
     */
    public static void setMenuAlphabeticShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setAlphabeticShortcut(c, i);
    }

    /**
     * Network URIs, as judged by CoroutineLauncher.isNetworkUri, map to NETWORK and every other
     * URI to DISK; a null URI throws NullPointerException.
     */
    public static final DataSource getSourceType(ContentUri contentUri) {
        contentUri.getClass();
        return CoroutineLauncher.isNetworkUri(contentUri) ? DataSource.NETWORK : DataSource.DISK;
    }

    public static void clearTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void setMenuTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    /**
     * A null config or HARDWARE becomes ARGB_8888; any other config is returned as it is.
     */
    public static final Bitmap.Config nonHardwareConfig(Bitmap.Config config) {
        return ((config == null) || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) ? Bitmap.Config.ARGB_8888 : config;
    }

    /**
     * A FixedSize gives its pixel value. Otherwise bound ordinal 0 gives Float.MIN_VALUE, the
     * smallest positive float, and ordinal 1 gives Float.MAX_VALUE.
     */
    public static final float toFloatBound(Dimension compatUtils, BoundType boundType) {
        if (compatUtils instanceof FixedSize) {
            return ((FixedSize) compatUtils).px;
        }
        int ordinal = boundType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Float.MAX_VALUE;
            }
            // Any other ordinal goes to ApiHelper.noWhenBranchMatched; 0 is returned only if that
            // call returns.
            ApiHelper.noWhenBranchMatched();
            return 0.0f;
        }
        return Float.MIN_VALUE;
    }

    /**
     * The int counterpart of toFloatBound: ordinal 0 gives Integer.MIN_VALUE and ordinal 1 gives
     * Integer.MAX_VALUE.
     */
    public static final int toIntBound(Dimension compatUtils, BoundType boundType) {
        if (compatUtils instanceof FixedSize) {
            return ((FixedSize) compatUtils).px;
        }
        int ordinal = boundType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            ApiHelper.noWhenBranchMatched();
            return 0;
        }
        return Integer.MIN_VALUE;
    }

    public static final int toIntBoundChecked(Dimension compatUtils, BoundType boundType) {
        // A null bound type fails here, before delegating.
        boundType.getClass();
        return toIntBound(compatUtils, boundType);
    }

    public static void setMenuIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setMenuNumericShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setNumericShortcut(c, i);
    }

    public static void setMenuIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    /**
     * On API 26+ the shortcut goes to ShortcutManager.requestPinShortcut without a callback.
     * Otherwise pinning counts as supported only if the install-shortcut permission is granted and
     * some receiver of the install broadcast requires no permission or that same one. In that case
     * a legacy broadcast is sent carrying the last intent, the label and the icon; if pinning is
     * unsupported, the method does nothing.
     */
    public static void requestPinShortcut2(Context context, ShortcutInfoCompat shortcutInfoCompat) {
        boolean requestPinShortcutSupported;
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(ShortcutManager.class).requestPinShortcut(shortcutInfoCompat.toShortcutInfo(), null);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            requestPinShortcutSupported = context.getSystemService(ShortcutManager.class).isRequestPinShortcutSupported();
        } else {
            requestPinShortcutSupported = false;
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ColorStateListUtils.checkSelfPermission(context, "com.android.launcher.permission.INSTALL_SHORTCUT") == 0) {
                for (ResolveInfo resolveInfo : context.getPackageManager().queryBroadcastReceivers(new Intent("com.android.launcher.action.INSTALL_SHORTCUT"), 0)) {
                    String str = resolveInfo.activityInfo.permission;
                    if (TextUtils.isEmpty(str) || "com.android.launcher.permission.INSTALL_SHORTCUT".equals(str)) {
                        requestPinShortcutSupported = true;
                        break;
                    }
                }
            }
        }
        if (!requestPinShortcutSupported) {
            return;
        }
        Intent[] intents = shortcutInfoCompat.mIntents;
        // The last intent in mIntents is the one launched by the shortcut; the label is sent as a
        // plain string.
        Intent putExtra = new Intent("com.android.launcher.action.INSTALL_SHORTCUT").putExtra("android.intent.extra.shortcut.INTENT", intents[intents.length - 1]).putExtra("android.intent.extra.shortcut.NAME", shortcutInfoCompat.mLabel.toString());
        IconCompat iconCompat = shortcutInfoCompat.mIcon;
        if (iconCompat != null) {
            Resources resources = null;
            Context context2 = shortcutInfoCompat.mContext;
            // Type 2 is IconCompat's resource type. A name stored as package:type/name is looked
            // up again, so the broadcast carries the current resource id.
            if (iconCompat.mType == 2) {
                Object obj = iconCompat.mObj1;
                if (obj != null && ((String) obj).contains(":")) {
                    // For example, "pkg:drawable/icon" gives str5 "pkg", str3 "drawable" and str4
                    // "icon".
                    String[] split = ((String) iconCompat.mObj1).split(":", -1);
                    String str2 = split[1];
                    String str3 = str2.split("/", -1)[0];
                    String str4 = str2.split("/", -1)[1];
                    String str5 = ((String) iconCompat.mObj1).split(":", -1)[0];
                    if ("0_resource_name_obfuscated".equals(str4)) {
                        Log.i("IconCompat", "Found obfuscated resource, not trying to update resource id for it");
                    } else {
                        String resPackage = iconCompat.getResPackage();
                        // Resources of the android package come from the system; any other
                        // package's resources are loaded through PackageManager.
                        if ("android".equals(resPackage)) {
                            resources = Resources.getSystem();
                        } else {
                            PackageManager packageManager = context2.getPackageManager();
                            try {
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(resPackage, 8192);
                                if (applicationInfo != null) {
                                    resources = packageManager.getResourcesForApplication(applicationInfo);
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.e("IconCompat", "Unable to find pkg=" + resPackage + " for icon", e);
                                resources = null;
                            }
                        }
                        // The id found by name replaces the stored mInt1 only when the two differ.
                        int identifier = resources.getIdentifier(str4, str3, str5);
                        if (iconCompat.mInt1 != identifier) {
                            Log.i("IconCompat", "Id has changed for " + resPackage + " " + ((String) iconCompat.mObj1));
                            iconCompat.mInt1 = identifier;
                        }
                    }
                }
            }
            int i = iconCompat.mType;
            // Type 1 (bitmap) is sent as it is, type 2 as a resource reference and type 5
            // (adaptive bitmap) after conversion; any other type goes to Checks.illegalArgument
            // and nothing is sent.
            if (i != 1) {
                if (i == 2) {
                    try {
                        // The resource is resolved in a context for the icon's own package; a
                        // missing package becomes IllegalArgumentException.
                        putExtra.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context2.createPackageContext(iconCompat.getResPackage(), 0), iconCompat.mInt1));
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new IllegalArgumentException("Can't find package " + iconCompat.mObj1, e);
                    }
                } else if (i != 5) {
                    Checks.illegalArgument("Icon type not supported for intent shortcuts");
                    return;
                } else {
                    Bitmap bitmap = IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) iconCompat.mObj1, true);
                    putExtra.putExtra("android.intent.extra.shortcut.ICON", bitmap);
                }
            } else {
                putExtra.putExtra("android.intent.extra.shortcut.ICON", (Bitmap) iconCompat.mObj1);
            }
        }
        // The broadcast is sent with or without an icon extra.
        context.sendBroadcast(putExtra);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        // When bit 4 of i is set, the receiver is registered with the permission from
        // ColorStateListUtils.getReceiverPermission; otherwise it is registered with no permission
        // and flags 0, and i is not passed on.
        if ((i & 4) != 0) {
            return context.registerReceiver(broadcastReceiver, intentFilter, ColorStateListUtils.getReceiverPermission(context), null);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null, 0);
    }

    public static String formatList(ArrayList list) {
        String e0;
        // API 26+ formats the list with the locale's ListFormatter; older versions join the items
        // with ", ".
        if (Build.VERSION.SDK_INT >= 26) {
            e0 = ListFormatter.getInstance().format(list);
            e0.getClass();
        } else {
            e0 = AddressLines.joinToString(list, ", ", null, null, null, 62);
        }
        return e0;
    }

    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /**
     * Moves the file and replaces any existing destination; any IOException is reported as false
     * instead of being thrown.
     */
    public static boolean moveFile(File source, File destination) {
        try {
            Files.move(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static Intent registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flag) {
        // flag is passed through unchanged to the five-argument registerReceiver.
        return context.registerReceiver(receiver, filter, null, null, flag);
    }

    /**
     * The application context that cachedInstantApp was computed for.
     */
    public static Context appContext;
    /**
     * Cached instant-app answer; null means it has not been computed for appContext yet.
     */
    public static Boolean cachedInstantApp;

    /**
     * Synchronized so the two cache fields are read and written together. The cache is used only
     * when it was computed for the same application context; otherwise the answer is computed
     * again and stored with that context.
     */
    public static synchronized boolean isInstantApp2(Context ctx) {
        Context app = ctx.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cached = cachedInstantApp;
            if (cached != null && cachedContext == app) {
                return cached;
            }
        }
        // Cleared first, so a stale answer is not kept while the new one is worked out.
        cachedInstantApp = null;
        if (SdkChecks.isAtLeastO()) {
            cachedInstantApp = app.getPackageManager().isInstantApp();
        } else {
            try {
                // Below O, the app counts as instant only if this runtime class can be loaded
                // through the caller's class loader.
                ctx.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        appContext = app;
        return cachedInstantApp;
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // The SDK check comes first because the HARDWARE constant does not exist before API 26.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /**
     * Both overloads give a listener that accepts only digits, with no sign or decimal point; API
     * 26+ uses the locale-aware form with a null locale.
     */
    public static DigitsKeyListener createDigitsKeyListener() {
        if (Build.VERSION.SDK_INT >= 26) {
            DigitsKeyListener instance = DigitsKeyListener.getInstance(null, false, false);
            instance.getClass();
            return instance;
        }
        DigitsKeyListener instance2 = DigitsKeyListener.getInstance(false, false);
        instance2.getClass();
        return instance2;
    }

    public static final boolean isHardwareConfigFlag(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    public static final boolean isHardwareConfigChecked(Bitmap.Config config) {
        // Unlike isHardwareConfig, a null config throws NullPointerException here.
        config.getClass();
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }

}
