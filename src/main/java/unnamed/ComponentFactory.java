/*
 * Acts as many small lazy factories in one class: invoke builds or looks up one object, chosen by
 * the integer type fixed at construction. Several cases return a new ComponentFactory for the next
 * type instead of a product, so the product is built only when that second factory is invoked.
 * Other branches create a cache directory, a memory cache, a handler thread, a reflective view
 * cleaner, or a remote file-service interface after a permission check. Any exception thrown
 * inside reaches the caller unchanged through sneakyThrow, even though invoke declares none.
 */
package unnamed;

import android.content.Intent;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.view.inputmethod.InputMethodManager;

import com.mengniu.files.provider.remote.ParcelableException;
import com.mengniu.files.provider.remote.RemoteFileSystemException;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

public final class ComponentFactory implements Function0 {
    /**
     * Selects the branch taken by invoke; it is final, so each instance always produces the same
     * kind of object.
     */
    public final int type;

    /**
     * The token constructor always selects type 25, the empty-list branch.
     */
    public ComponentFactory(ListFactoryToken token) {
        this.type = 25;
    }

    @Override
    public final Object invoke() {
        try {
            switch (type) {
                case 0:
                    RandomProviderCompanion companion = RandomProvider.companion;
                    // nextInt(2147418112) yields 0 through 2147418111, so adding 65536 gives 65536
                    // through 2147483647: never below 65536 and never past Integer.MAX_VALUE.
                    return Integer.valueOf(RandomProvider.source.current().nextInt(2147418112) + 65536);
                case 1:
                    // Returns a factory for case 2 rather than the product itself, deferring
                    // construction until that factory is invoked.
                    return new ComponentFactory(2);
                case 2:
                    return new SuiSocketFactory();
                case 3:
                    File file = new File(ByteStrings.getApplication().getCacheDir(), "apk_icon_source");
                    // The boolean from mkdirs is not checked, so the File is returned whether the
                    // directory was just created or already existed.
                    file.mkdirs();
                    return file;
                case 4:
                    MemoryCacheBuilder builder = new MemoryCacheBuilder(ByteStrings.getApplication());
                    // The size fraction is set before build, so it takes effect in the cache that
                    // is returned.
                    builder.maxSizePercent = 0.25d;
                    return builder.build();
                case 5:
                    return new ComponentFactory(6);
                case 6:
                    return new FactoryProduct6();
                case 7:
                    return new ComponentFactory(8);
                case 8:
                    return new FactoryProduct8();
                case 9:
                    return new ComponentFactory(10);
                case 10:
                    return new FactoryProduct10();
                case 11:
                    return new ComponentFactory(12);
                case 12:
                    return new FactoryProduct12();
                case 13:
                    KotlinClassRegistry.getKotlinClass(Environment.class);

                    String packageName = ByteStrings.getApplication().getPackageName();
                    // The result is true only when some installed activity resolves the
                    // all-files-access settings intent for this package's URI.
                    Intent data = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.fromParts("package", packageName, null));
                    return data.resolveActivity(ContentResolverHolder.packageManager()) != null;
                case 14:
                    return new ComponentFactory(15);
                case 15:
                    return new FactoryProduct15();
                case 16:
                    return new ComponentFactory(17);
                case 17:
                    return new FactoryProduct17();
                case 18:
                    return new FactoryProduct18();
                case 19:
                    return new FactoryProduct19();
                case 20:
                    return Boolean.valueOf(Geocoder.isPresent());
                case 21:
                    return new FactoryProduct21();
                case 22:
                    try {
                        // All three hidden InputMethodManager fields are made accessible before
                        // the cleaner is built; if any one is missing on this platform, the no-op
                        // cleaner is returned instead.
                        Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                        servedViewField.setAccessible(true);
                        Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                        nextServedViewField.setAccessible(true);
                        Field hField = InputMethodManager.class.getDeclaredField("mH");
                        hField.setAccessible(true);
                        return new ReflectiveServedViewCleaner(hField, servedViewField, nextServedViewField);
                    } catch (NoSuchFieldException e) {
                        return NoOpServedViewCleaner.INSTANCE;
                    }
                case 23:
                    // A missing class makes Class.forName throw ClassNotFoundException, which
                    // leaves invoke unchanged through sneakyThrow.
                    return Class.forName("android.os.SELinux");
                case 24:
                    HandlerThread handlerThread = new HandlerThread("DeleteMediaStoreEntry");
                    // The thread must be started first: getLooper returns null for a thread that
                    // is not alive, and it waits until the started thread has its looper ready.
                    handlerThread.start();
                    Looper looper = handlerThread.getLooper();
                    return new Handler(looper);
                case 25:
                    return ListWrappers.wrap(new ArrayList(0));
                case 26:
                    return new FlaggedFactoryProduct(true);
                case 27:
                    return new FlaggedFactoryProduct(false);
                case 28:
                    // Availability is checked before and again after taking suiLock. If it fails
                    // the first check, the local interface source is used; if it fails inside the
                    // lock, a RemoteFileSystemException is thrown.
                    if (ParcelUtil.isSuiAvailable()) {
                        synchronized (ParcelUtil.suiLock) {
                            if (ParcelUtil.isSuiAvailable()) {
                                // Once the cached flag is true, the remote permission query is
                                // skipped; each query's answer is stored back into the flag.
                                if (!SuiPermissionState.granted) {
                                    boolean granted;
                                    try {
                                        granted = SuiPermissionState.granted = ((ISuiService) SuiPermissionState.service()).isPermissionGranted();
                                    } catch (RemoteException e) {
                                        throw new RuntimeException(e);
                                    }
                                    if (!granted) {
                                        try {
                                            // If permission is not granted, a request task runs on
                                            // the IO dispatcher and the caller blocks for its
                                            // answer; false ends in an exception instead of going
                                            // on.
                                            if (!((Boolean) CoroutineLauncher.runBlocking(Dispatchers.getIO(), new SuiRequestTask(2, null, 3))).booleanValue()) {
                                                throw new RemoteFileSystemException("Sui permission isn't granted");
                                            }
                                        } catch (InterruptedException e) {
                                            throw new RemoteFileSystemException(e);
                                        }
                                    }
                                }
                                try {
                                    // With permission settled, a second blocking task on the IO
                                    // dispatcher fetches the remote interface provider that is
                                    // returned.
                                    return (IRemoteInterfaceProvider) CoroutineLauncher.runBlocking(Dispatchers.getIO(), new SuiRequestTask(2, null, 2));
                                } catch (InterruptedException e2) {
                                    throw new RemoteFileSystemException(e2);
                                }
                            } else {
                                throw new RemoteFileSystemException("Sui isn't available");
                            }
                        }
                    } else {
                        return LocalInterfaceSource.get();
                    }
                default:
                    RemoteInterfaceHolder holder = RemoteInterfaceHolder.INSTANCE;
                    // Gets the current connected interface and asks it for the file-system
                    // provider registered under the "file" scheme.
                    IInterface remoteInterface = holder.connector.get();
                    ParcelableException parcelableException = new ParcelableException();
                    IRemoteFileService remoteFileService;
                    try {
                        remoteFileService = ((IRemoteInterfaceProvider) remoteInterface).getRemoteFileSystemProviderInterface("file");
                    } catch (RemoteException e3) {
                        // A RemoteException goes to the handler, which throws it as a
                        // RemoteFileSystemException.
                        Assertions.handleRemoteException(e3);
                        return null;
                    }
                    // The exception slot of parcelableException is checked after the call and
                    // thrown if it is set.
                    Exception exception = parcelableException.exception;
                    if (exception != null) {
                        throw exception;
                    }
                    return remoteFileService;
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables from any branch pass out as they are, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Types 0 through 28 select their own branches; any other value falls to the default remote
     * file-service branch.
     */
    public ComponentFactory(int type) {
        this.type = type;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast check occurs and the original throwable is thrown;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
