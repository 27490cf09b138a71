package unnamed;

/**
 * Base merged from several classes; LocaleConfigReader gives the locales.
 */
public abstract class DrawableUtils {
    public abstract LocaleListCompat getLocales();
}
