// Stands in for androidsvg's gradient element base.
package unnamed;

public abstract class SvgGradient extends SvgElement {
}
