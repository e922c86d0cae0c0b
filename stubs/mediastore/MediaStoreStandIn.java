// Stand-in for the device's media store, which Robolectric does not have: a provider for the
// media authority that keeps each picture MediaStore.Images.Media.insertImage writes in a file of
// its own and answers with its content uri. The host installs it (the tests do, with
// Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY)).
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MediaStoreStandIn extends ContentProvider {

    private File folder;
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        folder = new File(getContext().getCacheDir(), "media");
        return folder.mkdirs() || folder.isDirectory();
    }

    private File file(Uri uri) {
        return new File(folder, String.valueOf(ContentUris.parseId(uri)));
    }

    /**
     * The values are dropped, so no title or MIME type is kept, unlike the real media provider.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri item = ContentUris.withAppendedId(uri, nextId++);
        try {
            return file(item).createNewFile() ? item : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /** Only the pending flag is ever updated, and a picture is kept whatever it says. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return file(uri).exists() ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return file(uri).delete() ? 1 : 0;
    }

    /**
     * Always null here, where the real provider returns a cursor over its rows.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
