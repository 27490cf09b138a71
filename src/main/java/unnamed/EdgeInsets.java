/*
 * Immutable left, top, right and bottom inset values that convert to and from
 * android.graphics.Insets through helper classes. The of factory returns the shared EMPTY instance
 * when all four sides are zero, and union combines two values side by side. Equality and hashing
 * use all four fields.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // Only all-zero input reuses EMPTY; any non-zero side allocates a new object, so compare
        // instances with equals, not ==.
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? EMPTY : new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(InsetsReader.left(insets), InsetsReader.top(insets), InsetsReader.right(insets), InsetsReader.bottom(insets));
    }

    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        // Takes the larger value on each side, so (1,5,0,0) and (3,2,0,0) give (3,5,0,0).
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public Insets toInsets() {
        return ColorStateListUtils.createInsets(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object != null && EdgeInsets.class == object.getClass() && this.bottom == ((EdgeInsets) object).bottom && this.left == ((EdgeInsets) object).left && this.right == ((EdgeInsets) object).right && this.top == ((EdgeInsets) object).top;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix; for example, (1,2,3,4) hashes to 31810.
        return ((((this.left * 31) + this.top) * 31) + this.right) * 31 + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
