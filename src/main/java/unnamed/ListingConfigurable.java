/*
 * A single-method interface, so a lambda can serve as one.
 */
package unnamed;

/**
 * Receives an FtpListingConfig through its single method, configure.
 */
public interface ListingConfigurable {
    void configure(FtpListingConfig config);
}
