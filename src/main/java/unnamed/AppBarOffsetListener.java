/*
 * Keeps the bottom padding of the file list fragment's content view in step with the app bar's
 * collapse. Each offset change sets that padding to the app bar's total scroll range, plus a fixed
 * extra amount, plus the current vertical offset.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.mengniu.files.filelist.FileListFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  public final FileListFragment fragment;
  public final int extraPadding;

  public AppBarOffsetListener(FileListFragment fragment, int extraPadding) {
    this.fragment = fragment;
    this.extraPadding = extraPadding;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
    FragmentFileListBinding fileListBinding = this.fragment.binding;
    if (fileListBinding == null) {
      Objects2.throwUninitialized("binding");
      throw null;
    }
    View view = fileListBinding.content;
    // The offset is 0 when the bar is fully expanded and negative while it collapses. With a range
    // of 200, an extra of 16 and an offset of -50, the bottom padding becomes 166.
    int totalScrollRange = fileListBinding.appBar.getTotalScrollRange() + this.extraPadding + verticalOffset;
    view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), totalScrollRange);
  }
}
