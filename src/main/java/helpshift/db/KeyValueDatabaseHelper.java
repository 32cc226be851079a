/*
 * Opens the SQLite database named below at schema version 1. onCreate and onUpgrade do nothing, so
 * opening it only creates the file and records its version.
 */
package helpshift.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class KeyValueDatabaseHelper extends SQLiteOpenHelper {
    private static final String HELPSHIFT_DB_NAME = "__hs__db_support_key_values";

    public KeyValueDatabaseHelper(Context context) {
        super(context, HELPSHIFT_DB_NAME, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int i, int i2) {
    }
}
