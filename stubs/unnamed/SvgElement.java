// Stands in for androidsvg's SVG element base: an element of a parsed document.
package unnamed;

public abstract class SvgElement {
    public abstract String getElementName();
}
