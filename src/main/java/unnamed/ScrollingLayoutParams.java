/*
 * Margin layout parameters that add scroll flags and an offset to a child view. Only the
 * constructor that copies another ScrollingLayoutParams carries the flags over. All other
 * constructors start with flags 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ScrollingLayoutParams extends ViewGroup.MarginLayoutParams {
  public int scrollFlags = 0;
  public int offset;

  public ScrollingLayoutParams(ScrollingLayoutParams params) {
    super(params);
    scrollFlags = params.scrollFlags;
  }

  public ScrollingLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }


  public ScrollingLayoutParams(int width, int height) {
    super(width, height);
  }

  public ScrollingLayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
