// Stands in for androidx.core FontProvider's ContentQueryWrapper: a query through a provider client, then close.
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
