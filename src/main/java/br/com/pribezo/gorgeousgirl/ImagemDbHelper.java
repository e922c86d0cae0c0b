/*
 * Creates and opens the app's SQLite photo store, building its single table the first time the
 * database file is made.
 */
package br.com.pribezo.gorgeousgirl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database that holds the saved photos in "galeriaGGirl2", one PNG blob per row.
 * The column order (_id, then foto) is the one ListarFotosActivity reads by index.
 */
public class ImagemDbHelper extends SQLiteOpenHelper {

    public ImagemDbHelper(Context context) {
        // No cursor factory and schema version 1; onUpgrade runs only when this number is raised
        // above the stored version.
        super(context, "galeriaGGirl.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE galeriaGGirl2 (_id INTEGER PRIMARY KEY, foto BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
