// Stands in for androidx.fragment Fragment as far as the menus use it: its context, arguments and child dialogs.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment {
    public Context context;
    public Bundle arguments;
    public final List<BaseFragment> childFragments = new ArrayList<>();

    public Context requireContext() {
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }
}
