/*
 * Shows the screenshots bookmark's path in a short toast on a long press; returning true marks the
 * press as handled, so no click follows it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Kind 1: a long press on the screenshots shortcut shows the folder it opens.
 */
public final class ScreenshotLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public ScreenshotLongClickListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast.makeText(fragment.requireContext(), HomeFragment.getScreenshotsBookmark().path.toString(), Toast.LENGTH_SHORT).show();
        return true;
    }
}
