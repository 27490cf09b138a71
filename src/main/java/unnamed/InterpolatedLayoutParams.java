/*
 * LinearLayout layout params that also carry a slot index, a ChildScrollEffect and an Interpolator
 * for each child. Every constructor only forwards to the matching LinearLayout.LayoutParams
 * constructor, so the three added fields start as 0 or null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class InterpolatedLayoutParams extends LinearLayout.LayoutParams {
  public int slotIndex;
  public ChildScrollEffect transition;
  public Interpolator interpolator;
  
  public InterpolatedLayoutParams(int width, int height) {
    super(width, height);
  }
  
  public InterpolatedLayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public InterpolatedLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }
  
  public InterpolatedLayoutParams(ViewGroup.MarginLayoutParams source) {
    super(source);
  }
  
  public InterpolatedLayoutParams(LinearLayout.LayoutParams source) {
    super(source);
  }
}
