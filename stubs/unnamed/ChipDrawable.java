// Stands in for material ChipDrawable, over GradientDrawable: a rounded chip background that gives its outline.
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class ChipDrawable extends GradientDrawable {
}
