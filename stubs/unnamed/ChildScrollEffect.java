// Stands in for material AppBarLayout.ChildScrollEffect: an effect applied to an app bar child as it scrolls.
package unnamed;

public abstract class ChildScrollEffect {
}
