// Stands in for the unidentified library rule that GravityRule builds for type 0.
package unnamed;

public class AbsoluteRule extends PositionRule {
    public AbsoluteRule(int gravity, int anchorX, int anchorY, int x, int y) {
        super(gravity, anchorX, anchorY, x, y);
    }
}
