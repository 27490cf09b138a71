// Stands in for jcifs SingletonContext as the app reads it: the shared context, its URL handler, default credentials and name service.
package unnamed;

import jcifs.context.SingletonContext;

public final class AppContext {
    private static AppContext instance;

    public final SingletonContext context;
    public final SmbUrlHandler urlHandler;
    public final Credentials credentials;
    public final ListingContext listingContext;

    private AppContext(SingletonContext context) {
        this.context = context;
        this.urlHandler = new SmbUrlHandler(context);
        this.credentials = new Credentials(context.getConfig().getDefaultDomain(),
                context.getConfig().getDefaultUsername(), context.getConfig().getDefaultPassword());
        this.listingContext = new ListingContext(context.getNameServiceClient());
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext(SingletonContext.getInstance());
        }
        return instance;
    }
}
