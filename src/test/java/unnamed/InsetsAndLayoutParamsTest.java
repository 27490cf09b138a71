/*
 * Checks value types around window insets and layout params. It covers EdgeInsets construction,
 * union and conversion to and from the platform Insets, and WindowInsetsImpl reading system-window
 * insets. It also covers the copying constructors of three layout-param classes and the gravity
 * comparisons of GravityRule.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Insets;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.LinearInterpolator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsetsAndLayoutParamsTest {
    @Test
    public void edgeInsetsOfUnionAndToString() {
        // All-zero insets come back as the shared EMPTY instance, so identity holds.
        assertSame(EdgeInsets.EMPTY, EdgeInsets.of(0, 0, 0, 0));
        // union takes each side's maximum: left max(1, 3) = 3, top max(5, 2) = 5, right 0, bottom
        // 2.
        EdgeInsets union = EdgeInsets.union(EdgeInsets.of(1, 5, 0, 2), EdgeInsets.of(3, 2, 0, 2));
        assertEquals(EdgeInsets.of(3, 5, 0, 2), union);
        assertEquals("Insets{left=3, top=5, right=0, bottom=2}", union.toString());
        assertEquals(Insets.of(3, 5, 0, 2), union.toInsets());
        assertEquals(union, EdgeInsets.fromInsets(Insets.of(3, 5, 0, 2)));
    }

    @Test
    public void windowInsetsImplReadsThePlatformInsets() {
        WindowInsets platform = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build();
        WindowInsetsCompat compat = new WindowInsetsCompat(platform);
        // impl keeps compat as its host and reads its values from platform, here top 24 and bottom
        // 48.
        WindowInsetsImpl impl = new WindowInsetsImpl(compat, platform);
        assertSame(compat, impl.host);
        assertEquals(EdgeInsets.of(0, 24, 0, 48), impl.getSystemWindowInsets());
    }

    @Test
    public void layoutParamsKeepTheirValuesAndCopyFromASource() {
        ViewGroup.MarginLayoutParams source = new ViewGroup.MarginLayoutParams(10, 20);
        source.setMargins(1, 2, 3, 4);

        // Size and margins are taken from the source, and the subclass fields are set afterwards.
        InterpolatedLayoutParams interpolated = new InterpolatedLayoutParams(source);
        interpolated.slotIndex = 5;
        interpolated.interpolator = new LinearInterpolator();
        assertEquals(10, interpolated.width);
        assertEquals(3, interpolated.rightMargin);
        assertEquals(5, interpolated.slotIndex);

        ScrollingLayoutParams scrolling = new ScrollingLayoutParams(30, 40);
        scrolling.scrollFlags = 3;
        scrolling.offset = 7;
        // The copy takes scrollFlags but leaves offset at 0, as the asserts below show.
        ScrollingLayoutParams scrollingCopy = new ScrollingLayoutParams(scrolling);
        assertEquals(30, scrollingCopy.width);
        assertEquals(3, scrollingCopy.scrollFlags);
        assertEquals(0, scrollingCopy.offset);

        WeightedLayoutParams weighted = new WeightedLayoutParams(source);
        weighted.weight = 0.5f;
        weighted.gravity = 3;
        assertEquals(20, weighted.height);
        assertEquals(4, weighted.bottomMargin);
        assertEquals(0.5f, weighted.weight, 0f);
    }

    @Test
    public void gravityRuleMatchesEachNibble() {
        // 0x3: x must be greater than or equal to anchorX.
        assertTrue(new GravityRule(0x3, 5, 0, 5, 0, 0).matches());
        // Taking the second argument as anchorX and the fourth as x, 5 >= 5 passes and 4 >= 5
        // fails.
        assertFalse(new GravityRule(0x3, 5, 0, 4, 0, 0).matches());
        // 0x4000: y must be less than anchorY; 0 skips every comparison.
        assertTrue(new GravityRule(0x4000, 0, 9, 0, 8, 0).matches());
        // With the third argument as anchorY and the fifth as y, 9 < 9 fails.
        assertFalse(new GravityRule(0x4000, 0, 9, 0, 9, 0).matches());
        assertTrue(new GravityRule(0, 1, 2, 3, 4, 0).matches());
        // Gravity 0 yields an AbsoluteRule, and the no-argument constructor yields a RelativeRule.
        assertTrue(new GravityRule(0, 1, 2, 3, 4, 0).createRule() instanceof AbsoluteRule);
        assertTrue(new GravityRule().createRule() instanceof RelativeRule);
    }
}
