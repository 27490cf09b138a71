package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.reflect.KClass;

/**
 * Arguments and paths carried by fragments and intents.
 */
public abstract class IntentHelper {
    /** Puts the args into the fragment's arguments under the name of their class. */
    public static void putArgs(BaseFragment fragment, Parcelable args, KClass argsClass) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putParcelable(argsClass.getQualifiedName(), args);
    }

    /** Puts the path into the intent as its data URI. */
    public static void putPath(Intent intent, ContentUri path) {
        intent.setData(android.net.Uri.parse(path.toUri().toString()));
    }
}
