/*
 * Provider whose get builds one of three results depending on kind. Kind 0 asks a component's
 * factory for an instance through a new StateHolder, and kind 1 opens an AppSettingsStore for a
 * context and name. Any other kind works out the default data-collection setting. That setting
 * comes from the app's shared preferences if it is stored there, otherwise from manifest
 * meta-data, otherwise true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

public final class FirebaseCollectionSupplier implements Provider {
    /**
     * 0 and 1 select the first two branches. Every other value selects the data-collection branch,
     * where first must be an AppComponent and second a Context.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public FirebaseCollectionSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            case 0:
                final ComponentHolder runtime = (ComponentHolder) first;
                final Component component = (Component) second;
                return component.factory.create(new StateHolder(component, runtime));
            case 1:
                final Context context = (Context) first;
                String s = (String) second;
                return new AppSettingsStore(context, s);
            default:
                final AppComponent app = (AppComponent) first;
                Context context2 = (Context) second;
                String persistenceKey = app.getPersistenceKey();
                final ProviderHandle publisher = (ProviderHandle) app.components.get(ProviderHandle.class);
                DataCollectionConfig config = new DataCollectionConfig();
                boolean enabled = true;
                Context storageContext = context2;
                // On API 24 and up the preferences are read through the context the helper builds;
                // earlier releases use the given context directly.
                if (Build.VERSION.SDK_INT >= 24) {
                    storageContext = ((Build.VERSION.SDK_INT >= 24) ? ContextHelper.createDeviceProtectedStorageContext(context2) : null);
                }
                SharedPreferences sharedPreferences = storageContext.
                        getSharedPreferences("com.google.firebase.common.prefs:".concat(persistenceKey), 0);
                // A stored preference wins. Otherwise the manifest meta-data flag is used if
                // present. A null package manager, application info or meta-data bundle, a missing
                // key, or a NameNotFoundException leaves the default of true. Example: no
                // preference and meta-data false gives false; neither present gives true.
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                }
                else {
                    try {
                        final PackageManager packageManager = storageContext.getPackageManager();
                        if (packageManager != null) {
                            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                            if (applicationInfo != null) {
                                final BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null) {
                                    if (metaData.containsKey("firebase_data_collection_default_enabled")) {
                                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                    }
                                }
                            }
                        }
                    }
                    catch (final PackageManager.NameNotFoundException ex) {}
                }
                config.enabled = enabled;
                return config;
        }
    }
}
