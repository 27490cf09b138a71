/*
 * Holds a gravity mask, two anchor values and a point (x, y). createRule turns them into a
 * PositionRule: AbsoluteRule for type 0 and RelativeRule for any other type. matches tests the
 * point against the anchors using the mask nibbles.
 */
package unnamed;

public final class GravityRule {

    public int gravity;
    public int anchorX;
    public int anchorY;
    public int x;
    public int y;
    public final int type;

    public PositionRule createRule() {
        switch (this.type) {
            default: {
                return new RelativeRule(gravity, anchorX, anchorY, x, y);
            }
            case 0: {
                return new AbsoluteRule(gravity, anchorX, anchorY, x, y);
            }
        }
    }

    public int getGravity() {
        switch (this.type) {
            default: {
                return this.gravity;
            }
            case 0: {
                return this.gravity;
            }
        }
    }

    // Each nibble of gravity holds the allowed outcomes (1 greater, 2 equal, 4 less) of one comparison.
    public boolean matches() {
        // The four nibbles, from low to high, compare x with anchorX, x with anchorY, y with
        // anchorX and y with anchorY. A zero nibble skips its check, so gravity 0 matches
        // anything. For example, with gravity 0x1 and anchorX 3, x=5 gives 1&1, which passes,
        // while x=3 gives 2&1=0, so the method returns false.
        if ((gravity & 0x7) != 0x0
                && (((x > anchorX) ? 1 : ((x == anchorX) ? 2 : 4)) & gravity) == 0x0) {
            return false;
        }
        if (((gravity & 0x70) != 0x0)
                && (((x > anchorY) ? 1 : ((x == anchorY) ? 2 : 4)) << 4 & gravity) == 0x0) {
            return false;
        }
        if ((gravity & 0x700) != 0x0
                && (((y > anchorX) ? 1 : ((y == anchorX) ? 2: 4)) << 8 & gravity) == 0x0) {
            return false;
        }
        if ((gravity & 0x7000) != 0x0
                && (((y > anchorY) ? 1 : ((y == anchorY) ? 2 : 4)) << 12 & gravity) == 0x0) {
            return false;
        }
        return true;
    }

    /**
     * Leaves every coordinate and the gravity at 0, with type 2, so createRule builds a
     * RelativeRule.
     */
    public GravityRule() {
        this.type = 2;
    }

    public GravityRule(final int gravity, final int anchorX, final int anchorY, final int x, final int y, final int type) {
        this.type = type;
        this.gravity = gravity;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.x = x;
        this.y = y;
    }
}
