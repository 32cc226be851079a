/*
 * Opens the SQLite database named below at version 2. Because onUpgrade is empty, a file at
 * version 1 moves to version 2 with no table changes.
 */
package helpshift.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class UserDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "__hs_db_helpshift_users";

    public UserDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int i, int i2) {
    }
}
