/*
 * Serves the galeriaGGirl2 table of the ImagemDbHelper database and read-only files from the app's
 * private files directory under one content authority. The UriMatcher maps the bare authority to
 * ALL_ROWS, and it maps "id/<x>" or a single numeric segment to BY_ID. query handles both of
 * these, while insert and update act only on ALL_ROWS and delete changes rows only for ALL_ROWS.
 * dbHelper is set in onCreate, which the platform calls before any other method here.
 */
package br.com.pribezo.gorgeousgirl;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ItemProvider extends ContentProvider {

    public static final String AUTHORITY = "br.com.pribezo.gorgeousgirl";
    public static final int ALL_ROWS = 1;
    public static final String ID_PATH = "id/*";
    public static final int BY_ID = 2;
    /**
     * The bare authority URI matches ALL_ROWS in the matcher below.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    ImagemDbHelper dbHelper;


    /*
     * Tells the Content Provider which type of responder it is
     * if the path matches the content_route
     */
    static final UriMatcher matcher;
    static {
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(AUTHORITY,null,ALL_ROWS);
        matcher.addURI(AUTHORITY,ID_PATH,BY_ID);
        matcher.addURI(AUTHORITY,"#",BY_ID);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File base = getContext().getFilesDir();
        if (uri.getLastPathSegment() == null) throw new FileNotFoundException(uri.toString());
        File origem = new File(base, uri.getLastPathSegment());


        try{
        String basePath = base.getCanonicalPath();
        // The resolved path must lie strictly inside the files directory, and the trailing
        // separator rejects the directory itself and any sibling whose name only starts with it. A
        // segment such as ".." gets IllegalArgumentException, which the IOException handler does
        // not catch, so it reaches the caller.
        if (!origem.getCanonicalPath().startsWith(basePath + File.separator)) {
            // The uri was not of an acceptable format
            throw new IllegalArgumentException();
        }} catch (IOException e) {
                    e.printStackTrace();
                    throw new FileNotFoundException(e.getMessage());
                }

        // The mode argument is not read, and the descriptor is opened read-only.
        ParcelFileDescriptor parcelFileDescriptor =
                ParcelFileDescriptor.open(origem, ParcelFileDescriptor.MODE_READ_ONLY);
        return parcelFileDescriptor;
    }



    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int type = matcher.match(uri);
        int nRowsAffected=0;

        // BY_ID and unmatched URIs delete nothing and return 0.
        switch (type){
            case ALL_ROWS:
                nRowsAffected = db.delete("galeriaGGirl2",selection,selectionArgs);
                break;

            default:
                nRowsAffected=0;
                break;
        }

        return nRowsAffected;
    }




    @Override
    public String getType(Uri uri) {
        int type = matcher.match(uri);

        switch (type){
            case ALL_ROWS:

                break;
            default:
                break;
        }
        return "";
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int tipo = matcher.match(uri);
        long id;

        switch (tipo){
            case ALL_ROWS:
                // With null values nothing is inserted, and the method returns null instead of a
                // row URI.
                if (contentValues != null){
                    id = db.insert("galeriaGGirl2", null, contentValues);
                    // The new row id from db.insert is appended; insert reports a failure as -1,
                    // which would give <uri>/-1.
                    uri = Uri.withAppendedPath(uri,String.valueOf(id));

                }else uri = null;

                break;

            default:
                throw new UnsupportedOperationException("Not yet implemented !!!");
        }


        return uri;
    }

    @Override
    public boolean onCreate() {

        dbHelper = new ImagemDbHelper(getContext());

        // dbHelper has just been assigned, so this returns true; SQLiteOpenHelper opens the
        // database only on the first getWritableDatabase call.
        return dbHelper != null;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String sortOrder) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor resultado = null;

        int tipo = matcher.match(uri);

        try{


        switch (tipo){
            case ALL_ROWS:
                resultado = db.query("galeriaGGirl2",columns,selection,args,null,null,sortOrder);
                break;
            case BY_ID:
               selection = "_id=?";
                resultado = db.query("galeriaGGirl2",columns,selection
                        ,new String[]{uri.getLastPathSegment()},null,null,sortOrder);
                break;
            default:
                throw new UnsupportedOperationException("Not yet implemented");
        }



        }catch (Exception e) {
            // Every exception is logged here, including the unsupported-URI one thrown above, so
            // query returns null instead of throwing.
            Log.e("Error", "query failed", e);
        }


        return resultado;
    }



    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int nRowsAffected=0;
        int tipo = matcher.match(uri);

        switch (tipo){
            case ALL_ROWS:
                // With null values no row is updated and 0 is returned.
                if (contentValues != null)
                    nRowsAffected = db.update("galeriaGGirl2"
                            ,contentValues,selection,selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException("Not yet implemented");
        }

        return nRowsAffected;
    }
}
