/*
 * Runs the color and drawable helpers under Robolectric. The tests inflate a color selector from
 * resources, check that a drawable wrapper forwards bounds, state and alpha, and read back a
 * swatch color and a rating bar's stars and rating.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import com.mengniu.files.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorAndDrawableHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesSelectorWithStatesAndAlpha() throws Exception {
        // The pressed item must come out as blue with alpha 0x80, and a state set matching nothing
        // must fall back to opaque green.
        ColorStateList list = ColorStateListInflater.inflate(context.getResources(),
                context.getResources().getXml(R.color.ui_pressed_tint), null);
        assertEquals(0x800000ff, list.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
        assertEquals(0xff00ff00, list.getColorForState(new int[0], 0));
    }

    @Test
    public void drawableDelegateForwardsBoundsStateAndAlpha() {
        // Calls reach the drawable held in delegate, so it must be set before bounds, state or
        // alpha are changed.
        DrawableDelegate wrapper = new DrawableDelegate();
        GradientDrawable inner = new GradientDrawable();
        wrapper.delegate = inner;
        wrapper.setBounds(1, 2, 30, 40);
        wrapper.setState(new int[] {android.R.attr.state_pressed});
        wrapper.setAlpha(77);
        assertEquals(new Rect(1, 2, 30, 40), inner.getBounds());
        assertArrayEquals(new int[] {android.R.attr.state_pressed}, inner.getState());
        assertEquals(77, inner.getAlpha());
    }

    @Test
    public void swatchAndRatingBarShowTheirValues() {
        ColorSwatchView swatch = new ColorSwatchView(context);
        swatch.setColor(0xffabcdef);
        // setColor must reach the swatch drawable's color, which is read back through its default
        // color.
        assertEquals(0xffabcdef, swatch.swatchDrawable.getColor().getDefaultColor());

        // The bar is built in a ContextThemeWrapper carrying the app's Theme_Files, not the bare
        // application context.
        TiledRatingBar bar = new TiledRatingBar(new ContextThemeWrapper(context, R.style.Theme_Files), null);
        bar.setNumStars(5);
        bar.setRating(3.0f);
        assertEquals(3.0f, bar.getRating(), 0.0f);
        assertEquals(5, bar.getNumStars());
    }
}
