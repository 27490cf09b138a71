// Stands in for the unidentified library rule that GravityRule builds: its bound flags, anchors and position.
package unnamed;

public abstract class PositionRule {
    public final int gravity;
    public final int anchorX;
    public final int anchorY;
    public final int x;
    public final int y;

    public PositionRule(int gravity, int anchorX, int anchorY, int x, int y) {
        this.gravity = gravity;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.x = x;
        this.y = y;
    }
}
