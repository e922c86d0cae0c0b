/*
 * Starts the photo screen with a bitmap in the foto extra and checks both image views: one shows
 * that very bitmap object, the other the gorgeous2 drawable.
 */
package br.com.pribezo.gorgeousgirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManipularFotoActivityTest {

    @Test
    public void showsThePassedPicture() {
        Bitmap foto = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        foto.eraseColor(0xFF20A040);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManipularFotoActivity.class).putExtra("foto", foto);
        ManipularFotoActivity activity = Robolectric.buildActivity(ManipularFotoActivity.class, intent).setup().get();

        // The picture's view carries the id listViewResultDb in this layout.
        ImageView shown = activity.findViewById(R.id.listViewResultDb);
        // assertSame needs the very object passed in the intent, not an equal copy.
        assertSame(foto, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        ImageView quadro = activity.findViewById(R.id.quadro);
        assertEquals(R.drawable.gorgeous2, shadowOf(quadro.getDrawable()).getCreatedFromResId());
    }
}
