package unnamed;

import java.util.HashMap;

public abstract class FontSizes {
    public static final HashMap sizes;
    
    static {
        (sizes = new HashMap(9)).put("xx-small", new CssSize(0.694f, 7));
        FontSizes.sizes.put("x-small", new CssSize(0.833f, 7));
        // Absolute size keywords use unit code 7; the relative keywords "smaller" and "larger" use
        // 9.
        FontSizes.sizes.put("small", new CssSize(10.0f, 7));
        FontSizes.sizes.put("medium", new CssSize(12.0f, 7));
        FontSizes.sizes.put("large", new CssSize(14.4f, 7));
        FontSizes.sizes.put("x-large", new CssSize(17.3f, 7));
        FontSizes.sizes.put("xx-large", new CssSize(20.7f, 7));
        FontSizes.sizes.put("smaller", new CssSize(83.33f, 9));
        FontSizes.sizes.put("larger", new CssSize(120.0f, 9));
    }
}
