/*
 * Checks that MagicByteSniffer picks the SVG decoder from the MIME type or from the content, and
 * returns null for other images and other text. Also spot-checks small values of the SVG model.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePiecesTest {
    /**
     * Wraps the text in a ByteSource and asks the factory for a decoder. A null result means the
     * input was declined.
     */
    private static Decoder sniff(String mimeType, String content) {
        ByteSource source = new ByteSource(new Buffer().writeUtf8(content));
        return new MagicByteSniffer().create(new SourceResult(new ImageSourceData(source), mimeType), new DataContext(null));
    }

    @Test
    public void svgSnifferTakesSvgAndLeavesOthers() {
        assertTrue(sniff(null, "<svg xmlns=\"http://www.w3.org/2000/svg\"/>") instanceof SvgImageDecoder);
        // An XML prolog and a comment before the svg element still count as SVG.
        assertTrue(sniff("text/xml", "<?xml version=\"1.0\"?>\n<!-- drawn -->\n<svg width=\"1\"/>") instanceof SvgImageDecoder);
        // An SVG MIME type is enough on its own, whatever the bytes are.
        assertTrue(sniff("image/svg+xml", "anything") instanceof SvgImageDecoder);
        assertNull(sniff("image/png", "\u0089PNG\r\n\u001a\n"));
        assertNull(sniff(null, "<html><body>not an image</body></html>"));

        SvgImage image = new SvgImage();
        Matrix matrix = new Matrix();
        image.transform(matrix);
        // transform keeps the given Matrix instance itself.
        assertSame(matrix, image.transform);
        assertEquals("image", image.getElementName());
        assertEquals("radialGradient", new SvgRadialGradient().getElementName());
        assertEquals(14.4f, ((SvgLength) FontSizes.sizes.get("large")).value, 0f);
    }
}
