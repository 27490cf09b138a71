// Stands in for the unidentified library rule that GravityRule builds for types other than 0.
package unnamed;

public class RelativeRule extends PositionRule {
    public RelativeRule(int gravity, int anchorX, int anchorY, int x, int y) {
        super(gravity, anchorX, anchorY, x, y);
    }
}
