/*
 * Checks that AllCapsTransformation upper-cases text using the locale in its public field and
 * returns null for null input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllCapsTransformationTest {
    @Test
    public void upperCasesByItsLocale() {
        AllCapsTransformation transformation = new AllCapsTransformation();
        transformation.locale = Locale.ROOT;
        assertEquals("HELLO WORLD", transformation.getTransformation("Hello World", null).toString());
        // Under the Turkish locale, i upper-cases to dotted capital I (U+0130), which shows that
        // the field's locale is used rather than the default one.
        transformation.locale = new Locale("tr");
        assertEquals("\u0130", transformation.getTransformation("i", null).toString());
        assertNull(transformation.getTransformation(null, null));
    }
}
