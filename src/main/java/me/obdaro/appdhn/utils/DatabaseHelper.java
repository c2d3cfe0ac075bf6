package me.obdaro.appdhn.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.SQLException;

/**
 * The app's local database: the special alert last known, starting as "no alert".
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "appdhn.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE aviso (id INTEGER PRIMARY KEY AUTOINCREMENT, titulo TEXT, subtitulo TEXT, oleaje INTEGER, viento INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opening the database creates the table on the first run; the initial row is stored only
     * while the table holds none, so later starts add nothing.
     */
    public void inicializarDatosSiEsPrimeraVez() throws SQLException {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (DatabaseUtils.queryNumEntries(db, "aviso") == 0) {
                ContentValues values = new ContentValues();
                values.put("titulo", "Sin aviso especial");
                values.put("subtitulo", "");
                values.put("oleaje", 0);
                values.put("viento", 0);
                db.insertOrThrow("aviso", null, values);
            }
        } catch (android.database.SQLException e) {
            throw new SQLException(e);
        } finally {
            close();
        }
    }
}
