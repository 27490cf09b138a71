package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Matches listing lines against one compiled pattern and hands the parsed entries to its
 * timestamp parser.
 */
public abstract class RegexListParser extends LineParser implements ListingConfigurable {
    /**
     * Created in both constructors; configure passes the date formats on to it.
     */
    public final ListingTimestampParser timestampParser;
    public Pattern pattern;
    /**
     * Cleared at the start of each matches call and set only on a full match, so group returns
     * null after a failed match.
     */
    public MatchResult matchResult;
    public Matcher matcher;

    /**
     * Fills a null defaultDateFormat or recentDateFormat in the caller's config from
     * getDefaultConfiguration, changing that object, before passing it on. A null config sends the
     * defaults themselves.
     */
    @Override
    public final void configure(FtpListingConfig config) {
        ListingTimestampParser parser = this.timestampParser;
        if (parser != null) {
            FtpListingConfig defaults = getDefaultConfiguration();
            if (config != null) {
                if (config.defaultDateFormat == null) {
                    config.defaultDateFormat = defaults.defaultDateFormat;
                }
                if (config.recentDateFormat == null) {
                    config.recentDateFormat = defaults.recentDateFormat;
                }
                parser.configure(config);
                return;
            }
            parser.configure(defaults);
        }
    }

    /**
     * On a bad regex the error is reported and pattern keeps its previous value.
     */
    public final void compilePattern(int flags, String regex) {
        try {
            this.pattern = Pattern.compile(regex, flags);
        } catch (PatternSyntaxException unused) {
            Checks.reportError("Unparseable regex supplied: ".concat(regex));
        }
    }

    public final String group(int i) {
        MatchResult matchResult = this.matchResult;
        if (matchResult == null) {
            return null;
        }
        return matchResult.group(i);
    }

    public final boolean matches(String line) {
        this.matchResult = null;
        Matcher matcher = this.pattern.matcher(line);
        this.matcher = matcher;
        if (matcher.matches()) {
            this.matchResult = this.matcher.toMatchResult();
        }
        return this.matchResult != null;
    }

    public abstract FtpListingConfig getDefaultConfiguration();

    public RegexListParser() {
        // Group 1 and group 2 are the first two tokens. Group 3 is <DIR>, or group 4 is a size,
        // and group 5 is the rest. For "01-02-20 10:00AM <DIR> docs", group 3 is "<DIR>", group 4
        // is null and group 5 is "docs". DOTALL lets group 5 run across line breaks.
        compilePattern(Pattern.DOTALL, "(\\S+)\\s+(\\S+)\\s+(?:(<DIR>)|([0-9]+))\\s+(\\S.*)");
        this.timestampParser = new ListingTimestampParser();
    }

    public RegexListParser(String regex) {
        compilePattern(0, regex);
        this.timestampParser = new ListingTimestampParser();
    }
}
