// Stands in for datatransport's SQLiteEventStore as the job scheduler reads it: the database of its transport contexts.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqlDatabaseSource {
    public final SQLiteDatabase database;

    public SqlDatabaseSource(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
