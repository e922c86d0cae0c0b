/*
 * Pins how ItemProvider behaves when reached through the application's ContentResolver, as another
 * app would reach it. Rows go in as ContentValues with a foto blob. Insert returns a uri whose
 * last segment is the new _id, which the tests use both to query that row and to build id/ paths.
 * Each test starts from an empty store, so counts such as 2 and 1 follow from its own inserts
 * only.
 */
package br.com.pribezo.gorgeousgirl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ItemProviderTest {

    final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    final Uri all = ItemProvider.CONTENT_URI;

    static ContentValues foto(byte... bytes) {
        ContentValues values = new ContentValues();
        values.put("foto", bytes);
        return values;
    }

    /**
     * Reads one row's blob through the id/<id> path; the count check fails the test when that path
     * matches no row or several.
     */
    byte[] fotoOf(String id) {
        try (Cursor cursor = resolver.query(Uri.withAppendedPath(all, "id/" + id), null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getBlob(cursor.getColumnIndexOrThrow("foto"));
        }
    }

    @Test
    public void servesTheGalleryTable() {
        String first = resolver.insert(all, foto((byte) 1)).getLastPathSegment();
        Uri secondUri = resolver.insert(all, foto((byte) 2));
        String second = secondUri.getLastPathSegment();
        // The uri that insert returns names that row alone.
        try (Cursor cursor = resolver.query(secondUri, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
        }
        // Deleting through the single-row uri that insert returned removes nothing and returns 0;
        // the count of 2 below confirms the row stays.
        assertEquals(0, resolver.delete(secondUri, null, null));

        // Only _id is asked for, sorted, so rows come back in insert order and each id compares as
        // text with the uri's last segment.
        try (Cursor cursor = resolver.query(all, new String[]{"_id"}, null, null, "_id")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(first, cursor.getString(0));
            cursor.moveToNext();
            assertEquals(second, cursor.getString(0));
        }
        assertArrayEquals(new byte[]{2}, fotoOf(second));

        // Updates and deletes go through the table uri with a selection, and each returns the
        // number of rows it touched, here exactly 1.
        assertEquals(1, resolver.update(all, foto((byte) 9), "_id=?", new String[]{first}));
        assertArrayEquals(new byte[]{9}, fotoOf(first));

        assertEquals(1, resolver.delete(all, "_id=?", new String[]{second}));
        try (Cursor cursor = resolver.query(all, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
        }
        // The table uri reports an empty string as its MIME type, not null.
        assertEquals("", resolver.getType(all));
    }

    @Test
    public void unmatchedUrisAreAnsweredAsTheCodeSays() {
        Uri unknown = Uri.withAppendedPath(all, "other/path");
        resolver.insert(all, foto((byte) 1));

        // A delete through an id/ path also returns 0, and the final count shows the inserted row
        // survives it.
        assertEquals(0, resolver.delete(Uri.withAppendedPath(all, "id/1"), null, null));
        assertEquals(0, resolver.delete(unknown, null, null));
        // For a path the provider does not match, query answers null and delete answers 0, while
        // insert and update throw.
        assertNull(resolver.query(unknown, null, null, null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(unknown, foto((byte) 1)));
        assertThrows(UnsupportedOperationException.class, () -> resolver.update(unknown, foto((byte) 1), null, null));
        try (Cursor cursor = resolver.query(all, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void openFileServesOnlyFilesInItsFolder() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getFilesDir();
        Files.write(new File(folder, "foto.png").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(folder.getParentFile(), "outside.png").toPath(), new byte[]{4});

        try (ParcelFileDescriptor file = resolver.openFileDescriptor(Uri.withAppendedPath(all, "foto.png"), "r");
             FileInputStream in = new FileInputStream(file.getFileDescriptor())) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        // Uri.encode turns the slash into %2F, so ../outside.png arrives as a single last segment
        // that points out of the files folder.
        Uri outside = Uri.withAppendedPath(all, Uri.encode("../outside.png"));
        assertThrows(IllegalArgumentException.class, () -> resolver.openFileDescriptor(outside, "r"));
        // The table uri itself names no file, so opening it fails with FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> resolver.openFileDescriptor(all, "r"));
    }
}
