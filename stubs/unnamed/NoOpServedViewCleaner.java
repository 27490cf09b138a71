// Stands in for androidx.activity ImmLeaksCleaner's FailedInitialization: the cleaner used when InputMethodManager lacks its fields.
package unnamed;

public final class NoOpServedViewCleaner {
    public static final NoOpServedViewCleaner INSTANCE = new NoOpServedViewCleaner();
}
