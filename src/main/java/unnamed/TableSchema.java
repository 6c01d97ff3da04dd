/*
 * Names a table and creates it in a given SQLite database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface TableSchema {
    String getTableName();

    void onCreate(SQLiteDatabase database);
}
