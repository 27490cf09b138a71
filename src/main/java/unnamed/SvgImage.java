/*
 * Holds an SVG image element's href, position, size and a transform matrix set through
 * MatrixConsumer.
 */
package unnamed;

import android.graphics.Matrix;

public final class SvgImage extends SvgElement implements MatrixConsumer {
	
	public String href;
	
	public SvgLength x;
	
	public SvgLength y;
	
	public SvgLength width;
	
	public SvgLength height;
	
	public Matrix transform;
	
	@Override
	public final String getElementName() {
		return "image";
	}
	
	@Override
	public final void transform(Matrix matrix) {
		// Keeps the given matrix reference itself.
		transform = matrix;
	}
}
