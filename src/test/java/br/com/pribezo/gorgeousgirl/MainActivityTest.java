/*
 * Drives the camera screen end to end. Radio groups pick lip, eye-shadow and blush colours, the
 * camera request is answered with a drawn picture, and the shown bitmap is checked pixel by pixel.
 * The picture helper draws a face-coloured oval on a plain background, landmark asks the face
 * detector where features of that same picture lie, and assertPainted checks that a pixel near one
 * of them moved towards the chosen colour. Pictures of other sizes, with a tilt or with covered
 * landmarks exercise the screen's refusals, each answered with a toast and, for some, a new camera
 * request.
 */
package br.com.pribezo.gorgeousgirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceLandmark;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final int BACKGROUND = 0xFF3050A0;
    static final int SKIN = 0xFFE8B890;

    MainActivity activity;
    ShadowActivity screen;

    @Before
    public void setUp() {
        // The host's part: on a device ML Kit's own init provider sets up its context.
        try {
            MlKitContext.getInstance();
        } catch (IllegalStateException e) {
            // Runs only when no ML Kit context exists yet, registering the common and vision
            // components.
            MlKitContext.initialize(RuntimeEnvironment.getApplication(),
                    List.of(new CommonComponentRegistrar(), new VisionCommonRegistrar()));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = shadowOf(activity);
    }

    /** A camera thumbnail: a plain background with a face-coloured oval, turned by tilt degrees. */
    static Bitmap picture(float faceWidth, float faceHeight, float tilt) {
        // The canvas is 240 by 180 with the oval centred at (120, 90); picture(80, 100, 0) fills
        // the box from (80, 40) to (160, 140).
        Bitmap picture = Bitmap.createBitmap(240, 180, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(BACKGROUND);
        Paint skin = new Paint(Paint.ANTI_ALIAS_FLAG);
        skin.setColor(SKIN);
        // Rotating the canvas about the centre before drawing turns the oval by tilt degrees while
        // keeping its centre in place.
        canvas.rotate(tilt, 120, 90);
        canvas.drawOval(120 - faceWidth / 2, 90 - faceHeight / 2, 120 + faceWidth / 2, 90 + faceHeight / 2, skin);
        return picture;
    }

    void choose(int group, String label) {
        RadioGroup radioGroup = activity.findViewById(group);
        // Clicks every button in the group whose text equals the label exactly; an unknown label
        // clicks nothing, leaving that group unchosen.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) radioGroup.getChildAt(i);
            if (button.getText().toString().equals(label)) {
                button.performClick();
            }
        }
    }

    void chooseAll(String lips, String shadow, String blush) {
        choose(R.id.grupoBoca, lips);
        choose(R.id.grupoSombra, shadow);
        choose(R.id.grupoBase, blush);
    }

    void click(int button) {
        activity.findViewById(button).performClick();
        // Idling runs the work queued on the main looper, so the results of the click exist before
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps take-picture and plays the camera app, answering with the given picture. */
    Bitmap takePicture(Bitmap picture) {
        click(R.id.btnTakePicture);
        Intent request = screen.getNextStartedActivityForResult().intent;
        // Answers the recorded request as the camera app would, with RESULT_OK and the bitmap in
        // the data extra; the second idle lets the activity finish handling it.
        screen.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        shadowOf(Looper.getMainLooper()).idle();
        return shown();
    }

    Bitmap shown() {
        ImageView imageView = activity.findViewById(R.id.imageViewFotoAlien4);
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    /** Where the detector puts a landmark of this picture's face. */
    static PointF landmark(Bitmap picture, int type) {
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL).build();
        // Takes the first face from the task's result straight away; a landmark the detector
        // leaves out makes the next line throw a NullPointerException.
        Face face = FaceDetection.getClient(options).process(InputImage.fromBitmap(picture, 0)).getResult().get(0);
        return face.getLandmark(type).getPosition();
    }

    static double distance(int a, int b) {
        // Euclidean distance over red, green and blue, ignoring alpha. For SKIN and 0xFFFF414D it
        // is sqrt(23² + 119² + 67²), about 138.5.
        return Math.sqrt(Math.pow(Color.red(a) - Color.red(b), 2) + Math.pow(Color.green(a) - Color.green(b), 2)
                + Math.pow(Color.blue(a) - Color.blue(b), 2));
    }

    /** The pixel at p has moved well away from the skin, towards the colour painted there. */
    static void assertPainted(int colour, Bitmap bitmap, PointF p) {
        int pixel = bitmap.getPixel((int) p.x, (int) p.y);
        // The pixel must be nearer the colour than two thirds of SKIN's own distance from it; for
        // the lip colour that means under about 92.
        assertTrue(String.format("%08X at %s, wanted near %08X", pixel, p, colour),
                distance(pixel, colour) < distance(SKIN, colour) * 2 / 3);
    }

    static PointF offset(PointF p, float dx, float dy) {
        return new PointF(p.x + dx, p.y + dy);
    }

    @Test
    public void takePictureNeedsAColourInEachGroup() {
        choose(R.id.grupoBoca, "Vermelho");
        choose(R.id.grupoSombra, "grey");
        // With the blush group still empty the take-picture button refuses and starts no camera.
        click(R.id.btnTakePicture);
        assertEquals("SELECT A COLOR FOR EACH GROUP", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getNextStartedActivityForResult());

        choose(R.id.grupoBase, "Terra");
        click(R.id.btnTakePicture);
        ShadowActivity.IntentForResult camera = screen.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Once all three groups are set, the button starts the capture intent with the activity's
        // own request code.
        assertEquals(MainActivity.REQUEST_IMAGE_CAPTURE, camera.requestCode);
    }

    @Test
    public void makeUpIsPaintedInTheChosenColours() throws IOException {
        chooseAll("Vermelho", "acquamarine", "Assai");
        Bitmap picture = picture(80, 100, 0);
        Bitmap result = takePicture(picture);

        // Each probe sits a few pixels from a landmark: just above the bottom of the mouth, above
        // each eye and inward of each cheek.
        assertPainted(0xFFFF414D, result, offset(landmark(picture, FaceLandmark.MOUTH_BOTTOM), 0, -2));
        assertPainted(0xFF97FFFB, result, offset(landmark(picture, FaceLandmark.RIGHT_EYE), 0, -5));
        assertPainted(0xFF97FFFB, result, offset(landmark(picture, FaceLandmark.LEFT_EYE), 0, -5));
        assertPainted(0xFF88001B, result, offset(landmark(picture, FaceLandmark.LEFT_CHEEK), 2, 0));
        assertPainted(0xFF88001B, result, offset(landmark(picture, FaceLandmark.RIGHT_CHEEK), -2, 0));
        // A point on the oval's axis 30 pixels above its centre must come back exactly SKIN, so no
        // paint reaches that part of the face.
        assertEquals(SKIN, result.getPixel(120, 60));
        assertNull(ShadowToast.getLatestToast());
        // An accepted picture raises no toast and asks for no new capture.
        assertNull(screen.getNextStartedActivityForResult());
        Screenshot.write(activity.getWindow().getDecorView(), "make-up");
    }

    @Test
    public void pictureWithoutAFaceIsFloodedGrey() {
        chooseAll("Verde", "Verde", "CorPele");
        // Zero width and height draw nothing, so the picture is plain background, and both the
        // corner and the centre come back as the same grey.
        Bitmap result = takePicture(picture(0, 0, 0));
        assertEquals(0xFFCDC9C9, result.getPixel(0, 0));
        assertEquals(0xFFCDC9C9, result.getPixel(120, 90));
        assertNull(screen.getNextStartedActivityForResult());
    }

    @Test
    public void mouthOutsideTheWindowAsksForAnotherPicture() {
        chooseAll("Orange", "Dourado", "Brown");
        // A 50 by 62 face is turned down as too small and one of 120 by 150 as too large. Each
        // gets its own toast and a new capture request, while 80 by 100 passes in the other tests.
        takePicture(picture(50, 62, 0));
        assertEquals("CLOSE THE CAMERA !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, screen.getNextStartedActivityForResult().intent.getAction());

        takePicture(picture(120, 150, 0));
        assertEquals("MOVE THE CAMERA AWAY !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, screen.getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void tiltedHeadAsksForAnotherPicture() {
        chooseAll("pinkboca", "salsamilk", "Passion");
        // The mouth is also too small, yet the camera opens once and the capture is left alone.
        takePicture(picture(50, 62, 25));
        assertTrue(ShadowToast.showedToast("LOOK AT THE CAMERA/DO NOT TILT YOUR HEAD!!!"));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, screen.getNextStartedActivityForResult().intent.getAction());
        // A second capture request here would mean the small mouth was acted on as well.
        assertNull(screen.getNextStartedActivityForResult());
        ImageView imageView = activity.findViewById(R.id.imageViewFotoAlien4);
        // The image view still shows the linda drawable, so the tilted capture is never displayed.
        assertEquals(R.drawable.linda, shadowOf(imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void partlyCoveredFaceIsPaintedWhereItShows() {
        chooseAll("Vermelho", "acquamarine", "Assai");
        Bitmap picture = picture(80, 100, 0);
        // Landmark points come from the uncovered picture, because covering them would make the
        // detector drop them.
        PointF cheek = landmark(picture, FaceLandmark.RIGHT_CHEEK);
        PointF lips = offset(landmark(picture, FaceLandmark.MOUTH_BOTTOM), 0, -2);
        Bitmap covered = cover(picture, FaceLandmark.LEFT_CHEEK, FaceLandmark.LEFT_EYE, FaceLandmark.RIGHT_EYE);
        Bitmap result = takePicture(covered);
        assertPainted(0xFFFF414D, result, lips);
        // With the left cheek hidden, no blush appears beside the right cheek either, though that
        // cheek is still visible.
        assertEquals(SKIN, result.getPixel((int) cheek.x - 2, (int) cheek.y));
        assertNull(screen.getNextStartedActivityForResult());

        // Without a mouth corner the mouth can't be measured, so another picture is asked for.
        takePicture(cover(picture, FaceLandmark.MOUTH_RIGHT));
        assertEquals("CLOSE THE CAMERA !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, screen.getNextStartedActivityForResult().intent.getAction());
    }

    /** The picture with a small patch of background over each of these landmarks. */
    static Bitmap cover(Bitmap picture, int... landmarks) {
        // copy gives a mutable bitmap and leaves the caller's picture unchanged for later landmark
        // lookups.
        Bitmap covered = picture.copy(Bitmap.Config.ARGB_8888, true);
        Paint background = new Paint();
        background.setColor(BACKGROUND);
        for (int type : landmarks) {
            PointF p = landmark(picture, type);
            // A 5 by 5 patch from p-2 to p+3 puts BACKGROUND on the landmark's own pixel, which is
            // the case in which Face leaves a landmark out.
            new Canvas(covered).drawRect(p.x - 2, p.y - 2, p.x + 3, p.y + 3, background);
        }
        return covered;
    }

    @Test
    public void changeColourRepaintsTheOriginalPicture() {
        // Before any picture exists, the change button only shows its toast.
        click(R.id.btnChange);
        assertEquals("CHANGING COLOR CAN ONLY BE DONE WITH PICTURE AND SELECTED FIELDS !",
                ShadowToast.getTextOfLatestToast());

        chooseAll("Vermelho", "grey", "Terra");
        Bitmap picture = picture(80, 100, 0);
        takePicture(picture);
        choose(R.id.grupoBoca, "Lilás");
        click(R.id.btnChange);

        PointF lips = offset(landmark(picture, FaceLandmark.MOUTH_BOTTOM), 0, -2);
        assertPainted(0xFF8A2BE2, shown(), lips);
        // The lips end up over 100 away from the first lip colour, so the change repaints from the
        // captured picture rather than over the earlier paint.
        assertTrue(distance(shown().getPixel((int) lips.x, (int) lips.y), 0xFFFF414D) > 100);
    }

    @Test
    public void saveStoresTheShownPicture() {
        click(R.id.btnSave);
        assertEquals("TAKE A PICTURE TO SAVE", ShadowToast.getTextOfLatestToast());

        chooseAll("Vermelho", "Verde", "CorPele");
        Bitmap result = takePicture(picture(80, 100, 0));
        click(R.id.btnSave);

        try (Cursor cursor = new ImagemDbHelper(activity).getReadableDatabase()
                .query("galeriaGGirl2", null, null, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            byte[] foto = cursor.getBlob(cursor.getColumnIndexOrThrow("foto"));
            // sameAs compares size, config and every pixel, so the stored bytes must decode to
            // exactly the shown bitmap.
            assertTrue(BitmapFactory.decodeByteArray(foto, 0, foto.length).sameAs(result));
        }
    }

    @Test
    public void galleryButtonOpensTheGallery() {
        click(R.id.btnGallery);
        assertEquals(ListarFotosActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
    }
}
