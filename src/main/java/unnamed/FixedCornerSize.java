/*
 * Corner size that returns its stored value whatever bounds it is given, with equality, hash code
 * and string form all based on that one float.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {

    public final float size;

    public FixedCornerSize(float f) {
        this.size = f;
    }

    @Override // unnamed.CornerSize
    public final float getCornerSize(RectF rectF) {
        return this.size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }
        FixedCornerSize fixedCornerSize = (FixedCornerSize) obj;
        return this.size == fixedCornerSize.size;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    public final String toString() {
        // Prints only the number, e.g. 4.0 for a size of 4f.
        return this.size + "";
    }
}
