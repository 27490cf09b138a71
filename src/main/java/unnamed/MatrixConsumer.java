/*
 * Single-method contract for code that is handed an android Matrix to act on.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixConsumer
{
    void transform(final Matrix matrix);
}
