/*
 * Stores and reads fragment arguments and intent paths, and gives each lifecycle owner a single
 * coroutine scope on the main thread. putArgs and getArgs meet on a bundle key made from the args
 * class's name. putPath and getPath meet on the intent's data URI. getLifecycleScope caches scopes
 * in a weak map and builds them on MAIN; when the owner's lifecycle reports destroy, it cancels
 * the scope and forgets it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import java.util.WeakHashMap;
import java8.nio.file.Paths;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Arguments and paths carried by fragments and intents.
 */
public abstract class IntentHelper {
    /** Puts the args into the fragment's arguments under the name of their class. */
    public static void putArgs(BaseFragment fragment, Parcelable args, KClass argsClass) {
        Bundle arguments = fragment.getArguments();
        // A fragment with no arguments yet gets a new bundle, so later puts and getArgs all see
        // the same one.
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        // The key is the Java class name, so class a.B is stored under a.B, and getArgs must be
        // given that same class.
        arguments.putParcelable(kotlin.jvm.JvmClassMappingKt.getJavaClass(argsClass).getName(), args);
    }

    /** Puts the path into the intent as its data URI. */
    public static void putPath(Intent intent, ContentUri path) {
        // The path's own URI string becomes the intent's data, which getPath parses back into a
        // path.
        intent.setData(android.net.Uri.parse(path.toUri().toString()));
    }

    /**
     * Dispatches each block by posting it to a handler on the main looper.
     */
    public static final CoroutineDispatcher MAIN = ExecutorsKt.from(new Handler(Looper.getMainLooper())::post);

    /**
     * Weak keys let an owner be garbage collected, and its scope entry goes with it.
     */
    public static final WeakHashMap<LifecycleOwner, CoroutineScope> SCOPES = new WeakHashMap<>();

    /** lifecycleScope: a main-thread scope of the owner, cancelled when the owner is destroyed. */
    public static CoroutineScope getLifecycleScope(LifecycleOwner owner) {
        CoroutineScope scope = SCOPES.get(owner);
        if (scope == null) {
            // SupervisorJob keeps one failed child from cancelling the scope's other coroutines.
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(MAIN));
            SCOPES.put(owner, scope);
            CoroutineScope created = scope;
            LifecycleRegistry lifecycle = owner.getLifecycle();
            // Without a lifecycle, nothing cancels the scope; it is only dropped once its owner is
            // collected.
            if (lifecycle != null) {
                lifecycle.onDestroy.add(() -> {
                    // The scope is removed before it is cancelled, so a later call for this owner
                    // builds a new scope instead of returning a cancelled one.
                    SCOPES.remove(owner);
                    CoroutineScopeKt.cancel(created, null);
                });
            }
        }
        return scope;
    }

    /** The path that putPath put into the intent, the path behind the app's own content Uri, or null. */
    public static ContentUri getPath(Intent intent) {
        android.net.Uri uri = intent.getData();
        // Content URIs with the media proxy's authority are mapped back to their path by
        // MediaProxy.pathOf.
        if (uri != null && com.mengniu.files.file.MediaProxy.AUTHORITY.equals(uri.getAuthority())) {
            return com.mengniu.files.file.MediaProxy.pathOf(uri);
        }
        // Any other URI is parsed with URI.create, which throws IllegalArgumentException on a
        // malformed string, and is then resolved by its scheme's provider.
        return uri == null ? null : Paths.INSTANCE.getPath(java.net.URI.create(uri.toString()));
    }

    /** The arguments that putArgs put into the fragment. */
    public static Parcelable getArgs(BaseFragment fragment, Class argsClass) {
        Bundle arguments = fragment.getArguments();
        // Returns null when the fragment has no bundle or nothing is stored under the class name.
        return arguments == null ? null : arguments.getParcelable(argsClass.getName());
    }
}
