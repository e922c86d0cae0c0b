/*
 * Checks the gallery screen against rows written straight into the photo table before the activity
 * starts, so the list it builds on creation shows them. Each row is a 32 by 24 PNG of one solid
 * colour from COLOURS, so a single pixel tells which row a list position shows. The array ids
 * keeps the _id each insert got. Taps go through the list view and the AlertDialog it opens, and
 * storedIds reads the table back to see what a choice changed.
 */
package br.com.pribezo.gorgeousgirl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import mediastore.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class ListarFotosActivityTest {

    /**
     * Opaque red, green and blue; row i holds COLOURS[i] and ids[i] holds its _id.
     */
    static final int[] COLOURS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};

    SQLiteDatabase db;
    long[] ids = new long[COLOURS.length];
    ListarFotosActivity activity;
    ListView list;

    @Before
    public void setUp() {
        db = new ImagemDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (int i = 0; i < COLOURS.length; i++) {
            Bitmap picture = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
            picture.eraseColor(COLOURS[i]);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            ContentValues row = new ContentValues();
            row.put("foto", png.toByteArray());
            ids[i] = db.insertOrThrow("galeriaGGirl2", null, row);
        }
        activity = Robolectric.buildActivity(ListarFotosActivity.class).setup().get();
        list = activity.findViewById(R.id.listViewResultDb);
    }

    /** The colour the list's row at this position shows. */
    int shownColour(int position) {
        // Passing no view to reuse makes the adapter inflate a fresh row, so the check does not
        // depend on what the list has laid out.
        ImageView row = (ImageView) list.getAdapter().getView(position, null, list);
        return ((BitmapDrawable) row.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Taps the row at this position and picks one of the dialog's buttons. */
    void tapAndChoose(int position, int button) {
        shadowOf(list).performItemClick(position);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs whatever the click left queued on the main looper, so its effects are in place
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    long[] storedIds() {
        try (Cursor cursor = db.query("galeriaGGirl2", new String[]{"_id"}, null, null, null, null, "_id")) {
            long[] stored = new long[cursor.getCount()];
            while (cursor.moveToNext()) {
                // Rows come sorted by _id and the cursor position indexes the array, so the result
                // lists ids in ascending order.
                stored[cursor.getPosition()] = cursor.getLong(0);
            }
            return stored;
        }
    }

    @Test
    public void listShowsEachStoredPictureInIdOrder() throws Exception {
        assertEquals(COLOURS.length, list.getAdapter().getCount());
        for (int i = 0; i < COLOURS.length; i++) {
            assertEquals(ids[i], ((Fotos) list.getAdapter().getItem(i)).getId());
            assertEquals(COLOURS[i], shownColour(i));
        }
        Screenshot.write(activity.getWindow().getDecorView(), "gallery");
    }

    @Test
    public void deleteRemovesTheTappedPicture() {
        // The positive button deletes. The middle row's id disappears and the list closes the gap,
        // so position 1 now shows the third colour.
        tapAndChoose(1, DialogInterface.BUTTON_POSITIVE);

        assertArrayEquals(new long[]{ids[0], ids[2]}, storedIds());
        // The list view is looked up again, so the check reads whichever list the activity shows
        // after the delete.
        list = activity.findViewById(R.id.listViewResultDb);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(COLOURS[0], shownColour(0));
        assertEquals(COLOURS[2], shownColour(1));
    }

    @Test
    public void shareSendsThePictureThroughTheMediaStore() throws Exception {
        // Registers MediaStoreStandIn under MediaStore.AUTHORITY, so the picture the activity puts
        // into the media store lands in that provider and can be read back through the shared uri.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // The neutral button shares, here the third row, whose colour is blue.
        tapAndChoose(2, DialogInterface.BUTTON_NEUTRAL);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            // The centre pixel of the 32 by 24 picture must lie within an RGB distance of 10 of
            // blue rather than match it exactly.
            int shared = BitmapFactory.decodeStream(in).getPixel(16, 12);
            assertTrue(Integer.toHexString(shared), MainActivityTest.distance(shared, COLOURS[2]) < 10);
        }
        // Sharing leaves every stored row in place.
        assertArrayEquals(ids, storedIds());
    }

    @Test
    public void shareSaysSoWhenTheMediaStoreRefusesThePicture() {
        // RefusingMediaStore answers every insert with null, and the activity reports that with a
        // toast instead of starting the chooser.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        tapAndChoose(0, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("COULD NOT SHARE THE PHOTO !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A media store that takes no more pictures, as when storage is full or not allowed. */
    public static class RefusingMediaStore extends MediaStoreStandIn {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }
    }
}
