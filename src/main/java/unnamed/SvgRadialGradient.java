/*
 * Holds a radial gradient's center, radius and focal point lengths on top of the inherited
 * gradient data.
 */
package unnamed;

public final class SvgRadialGradient extends SvgGradient {

	public SvgLength cx;
	
	public SvgLength cy;
	
	public SvgLength r;
	
	public SvgLength fx;
	
	public SvgLength fy;
	
	@Override
	public final String getElementName() {
		return "radialGradient";
	}
}
