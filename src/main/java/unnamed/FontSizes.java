/*
 * Maps CSS font-size keywords to SvgLength values. The seven absolute keywords from xx-small to
 * xx-large use unit code 7, and the relative smaller and larger use unit code 9.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontSizes {
    /**
     * Filled once by the static block with nine entries, matching its initial capacity.
     */
    public static final HashMap sizes;
    
    static {
        (sizes = new HashMap(9)).put("xx-small", new SvgLength(0.694f, 7));
        FontSizes.sizes.put("x-small", new SvgLength(0.833f, 7));
        FontSizes.sizes.put("small", new SvgLength(10.0f, 7));
        FontSizes.sizes.put("medium", new SvgLength(12.0f, 7));
        FontSizes.sizes.put("large", new SvgLength(14.4f, 7));
        FontSizes.sizes.put("x-large", new SvgLength(17.3f, 7));
        FontSizes.sizes.put("xx-large", new SvgLength(20.7f, 7));
        FontSizes.sizes.put("smaller", new SvgLength(83.33f, 9));
        FontSizes.sizes.put("larger", new SvgLength(120.0f, 9));
    }
}
