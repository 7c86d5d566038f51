/*
 * Owns the local SQLite file of added devices, one row per number with its pin and an
 * auto-increment ID. Version 1 is passed to the open helper, so onUpgrade runs only if that number
 * is raised. It then drops and recreates the table, losing every stored device.
 */
package app.devices;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DeviceDatabaseHelper extends SQLiteOpenHelper {
    // Constants
    public static final String DATABASE_NAME = "Device.db";
    public static final String TABLE_NAME = "device_table";
    public static final String COL_1 = "ID";
    public static final String COL_2 = "PHONE_NUMBER";
    public static final String COL_3 = "PIN";

    public DeviceDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    public Cursor queryDevices() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns only the PHONE_NUMBER column in no declared order; the caller must close the
        // cursor.
        return db.rawQuery("select PHONE_NUMBER from " + TABLE_NAME, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // PHONE_NUMBER has no UNIQUE constraint, so duplicate numbers are kept out only by the
        // check in AddDeviceFragment.addDevice.
        db.execSQL("create table "+ TABLE_NAME +" (ID INTEGER PRIMARY KEY AUTOINCREMENT,PHONE_NUMBER TEXT, PIN TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
        onCreate(db);
    }
}
