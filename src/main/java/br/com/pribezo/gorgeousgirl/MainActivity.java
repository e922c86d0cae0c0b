/*
 * Takes a camera thumbnail, finds faces in it with ML Kit, and paints lipstick, cheek color and
 * eye shadow onto a mutable copy of it, using the colors checked in three radio groups; the result
 * can be stored as PNG bytes in SQLite. Control runs from the take-picture button through
 * tirarFoto to the camera, then back into onActivityResult, which fills imagem and its copy
 * imagem2 and calls detectFaces. The asynchronous success callback draws on imagem2 and shows it.
 * The change button repeats detection on a fresh copy of imagem, and the save button writes
 * imagem2 through gravar. A turned or tilted head, or a mouth measure outside 10 to 17 pixels,
 * sends the user back to the camera.
 */
package br.com.pribezo.gorgeousgirl;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceLandmark;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * The whole editing session lives in fields: the original capture, the working copy, the color
 * groups and the paints. The click handlers, onActivityResult and the detector callback all share
 * them, and all of them run on the main thread, so none of these fields is guarded.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Assigned by gravar on each save from the helper's writable database; no other method in this
     * class reads it.
     */
    SQLiteDatabase db;
    ViewGroup startAppBanner;
    /**
     * corBaton picks the lip paint, corSombra the eye-shadow paint and corbase the cheek paint.
     * The drawing code compares the checked button's text with exact, case-sensitive equals, so a
     * button whose text matches none of the compared strings draws nothing for its group.
     */
    RadioGroup corBaton, corSombra, corbase;
    /**
     * The one view that shows either the placeholder drawable or imagem2. Every rejected capture
     * sets it back to the placeholder, while imagem2 itself is left as it was.
     */
    ImageView imageViewFotoAlien4;

    /**
     * Wraps imagem2 for the detector. Each assignment follows a fresh copy into imagem2, so the
     * detected coordinates refer to the same bitmap the callback draws on.
     */
    private InputImage analisador;
    FirebaseApp firebaseApp;
    Dialog dialog1;
    /**
     * Request code passed to the camera intent and checked in onActivityResult; results that carry
     * any other code are ignored there.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;

    /**
     * imagem is the capture as the camera returned it, and no canvas ever wraps it. imagem2 is the
     * mutable ARGB_8888 copy that gets all the drawing, is shown in the view and is saved by
     * gravar. Copying imagem again gives a clean base for a new color choice.
     */
    Bitmap imagem, imagem2;

    /**
     * Reset to 0 for each face, so a face whose mouth is not measured asks for a retake.
     */
    double hipotenusaPitagoras;

    /**
     * Reassigned for each face in the detector callback. Either may be null when ML Kit did not
     * report that landmark, and the eye blocks test for this before reading a position.
     */
    FaceLandmark rightEye, leftEye;
    ImagemDbHelper imagemDbHelper;

    /**
     * Set to 0 by the take-picture button and to 1 when a head-pose rejection reopens the camera.
     * tirarFoto launches the camera for both values.
     */
    int flag = 0;
    FaceDetector detector;
    /**
     * Rebuilt on every detectFaces call, but only the build from the first call is handed to
     * FaceDetection.getClient.
     */
    FaceDetectorOptions highAccuracyOpts;

    /**
     * Each paint has a fixed color and a blur, both set again by every detectFaces call. Lip
     * colors are paint, paint2, paint12, paint13 and paint14. Eye-shadow colors are paint2,
     * paint9, paint10, paint15 and paint16. Cheek colors are corPele and paint17 to paint20.
     * paint3 draws the dark lines at the eyes and mouth, and paint1 covers a picture in which no
     * face was found.
     */
    Paint paint = new Paint();
    Paint paint1 = new Paint();
    Paint paint2 = new Paint();
    Paint paint3 = new Paint();
    Paint paint9 = new Paint();
    Paint paint10 = new Paint();
    Paint corPele = new Paint();

    Paint paint12  = new Paint();
    Paint paint13  = new Paint();

    Paint paint14  = new Paint();
    Paint paint15  = new Paint();
    Paint paint16  = new Paint();
    Paint paint17  = new Paint();
    Paint paint18  = new Paint();
    Paint paint19  = new Paint();
    Paint paint20  = new Paint();

 /**
  * Looks up the views and wires the four buttons. Nothing is captured or detected until the
  * take-picture button is pressed, and imagem and imagem2 stay null until then, which the change
  * and save handlers test for.
  */
 @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main);


        startAppBanner = findViewById(R.id.startAppBanner);


        // The layout ids show which group each field holds: grupoBoca for lips, grupoSombra for
        // eye shadow, grupoBase for cheeks.
        corBaton = findViewById(R.id.grupoBoca);
        corSombra = findViewById(R.id.grupoSombra);
        corbase = findViewById(R.id.grupoBase);
        dialog1 = new Dialog(MainActivity.this);
        dialog1.setContentView(R.layout.dialog_box1);

        getSupportActionBar( ).hide();
        Window window = MainActivity.this.getWindow();
        window.setStatusBarColor(Color.BLACK);
        imageViewFotoAlien4 = findViewById(R.id.imageViewFotoAlien4);
       // The placeholder drawable shows until the first accepted capture, and again after each
       // rejected one.
       imageViewFotoAlien4.setImageResource(R.drawable.linda);
       // Created once per activity; gravar asks it for a writable database on each save.
       imagemDbHelper = new ImagemDbHelper(this);



        findViewById(R.id.btnTakePicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag goes back to 0 before the checks, so a 1 left by an earlier head-pose
                // rejection does not carry into a new capture started by hand.
                flag = 0;
                // All three groups need a selection before the camera opens. The detector callback
                // finds each group's checked button by id and reads its text, and with no
                // selection the id would be NO_ID and no button would be found.
                if (corBaton.getCheckedRadioButtonId() == View.NO_ID || corSombra.getCheckedRadioButtonId() == View.NO_ID || corbase.getCheckedRadioButtonId() == View.NO_ID) {
                    Toast.makeText(MainActivity.this, "SELECT A COLOR FOR EACH GROUP", Toast.LENGTH_LONG).show();


                } else {

                    tirarFoto();
                }


            }
        });

        // Reapplies the current color choices to the capture already taken, without opening the
        // camera again.
        findViewById(R.id.btnChange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Redrawing needs an earlier capture. imagem2 is only ever set by copying
                    // imagem, so a non-null imagem2 means imagem is present as well.
                    if (corBaton.getCheckedRadioButtonId() != View.NO_ID && corSombra.getCheckedRadioButtonId() != View.NO_ID && corbase.getCheckedRadioButtonId() != View.NO_ID&& imagem2!=null) {


                      // Copying imagem again throws away the makeup drawn by the previous run, so
                      // new colors are not laid over old ones. The copy must be ARGB_8888 and
                      // mutable, because a Canvas can only be built on a mutable bitmap.
                      imagem2 =  imagem.copy(Bitmap.Config.ARGB_8888, true);
                        // configuração do analisador para examinar imagens
                        analisador = InputImage.fromBitmap(imagem2, 0);
                // Detection runs again on the same picture. The result arrives later in the
                // callback inside detectFaces, and this handler returns at once.
                detectFaces(analisador);

                    } else {

                        Toast.makeText(MainActivity.this, "CHANGING COLOR CAN ONLY BE DONE WITH PICTURE AND SELECTED FIELDS !", Toast.LENGTH_LONG).show();
                    }

            }

        });


        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               gravar();
            }
        });


        findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts ListarFotosActivity; this activity stays on the back stack with its
                // current picture and selections.
                startActivity(new Intent(MainActivity.this, ListarFotosActivity.class));


            }
        });

    }
    /**
     * Starts the system camera with ACTION_IMAGE_CAPTURE and no output URI, so the photo comes
     * back as a small bitmap in the result intent's data extra. When flag is 0 the method also
     * looks up the image view again before launching; when it is 1 it launches directly. In this
     * class flag is only ever 0 or 1, so each call opens the camera.
     */
    public void tirarFoto() {
        if (flag == 0) {
            imageViewFotoAlien4 = findViewById(R.id.imageViewFotoAlien4);

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The result comes back to onActivityResult with REQUEST_IMAGE_CAPTURE as its request
            // code.
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        } else if (flag == 1) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

        }
    }

/**
 * Acts only on an accepted capture with the expected request code. A cancelled capture leaves
 * imagem, imagem2 and the view unchanged, so the last result stays shown and can still be saved.
 */
@Override
 protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) { // recebe o que foi capturado pela câmera
            Bundle extras = data.getExtras();
            // The thumbnail bitmap stored under the data key. Its pixel size decides every size
            // branch below, because the byte threshold is tested on the copy made from it.
            imagem = (Bitmap) extras.get("data");
           // The mutable copy that the canvases draw on; the original in imagem stays clean for
           // the change button.
           imagem2 =  imagem.copy(Bitmap.Config.ARGB_8888, true);

            // configuração do analisador para examinar imagens
            analisador = InputImage.fromBitmap(imagem2, 0);

            detectFaces(analisador); // método de detecção

            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Sets the colors and blurs, builds the detector options, then starts asynchronous detection
     * of analisador and returns. All drawing happens in the success callback, which runs on the
     * main thread, so it can show toasts and set the image directly. The callback draws into the
     * field imagem2 rather than into the bitmap behind the argument. Each caller builds its
     * argument from the current imagem2, so the two are the same bitmap.
     */
    private void detectFaces(InputImage analisador) {



        // Colors are ARGB values whose alpha byte is FF, so every paint draws fully opaque; the
        // soft look comes only from the blur filters set below.
        paint.setColor(0xFFFF414D);

        paint1.setColor(0xFFCDC9C9);

        paint2.setColor(0xFF2A9D8F);

        paint3.setColor(0xFF101010); //inferiores olho

        paint9.setColor(0xFFF4A460);

        paint10.setColor(0xFF97FFFB);

        paint12.setColor(0xFF8A2BE2);// lilas

        paint13.setColor(0xFFFF8C00);// orange

        paint14.setColor(0xFFF485AC);// pinkboca

        paint15.setColor(0xFFCFFF97);// salsa

        paint16.setColor(0xFFC3C3C3);// grey
        corPele.setColor(0xFFE9967A);// corpele
        paint17.setColor(0xFF88001B); // assai

        paint18.setColor(0xFFCD853F);

        paint19.setColor(0xFFFDECA6);

        paint20.setColor(0xFFCD853F);

     // NORMAL blur spreads each shape's edge both inward and outward by the radius in pixels. The
     // radius is 1 for the lip and line paints, 3 for the eye-shadow paints (including paint2,
     // which the lips use too) and 7 for the cheek paints. These paints only draw into a
     // bitmap-backed Canvas, which renders in software, so the mask filters take effect.
     paint.setMaskFilter(   new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));

paint1.setMaskFilter(   new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));

         paint2.setMaskFilter(   new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));

         paint3.setMaskFilter(   new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));

         paint9.setMaskFilter(   new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));

         paint10.setMaskFilter(   new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));

         paint12.setMaskFilter(   new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
         paint13.setMaskFilter(   new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
         paint14.setMaskFilter(   new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
         paint15.setMaskFilter(   new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));
         paint16.setMaskFilter(   new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));
         paint17.setMaskFilter(   new BlurMaskFilter(7, BlurMaskFilter.Blur.NORMAL));
         paint18.setMaskFilter(   new BlurMaskFilter(7, BlurMaskFilter.Blur.NORMAL));
         paint19.setMaskFilter(   new BlurMaskFilter(7, BlurMaskFilter.Blur.NORMAL));
         paint20.setMaskFilter(   new BlurMaskFilter(7, BlurMaskFilter.Blur.NORMAL));
         corPele.setMaskFilter(   new BlurMaskFilter(7, BlurMaskFilter.Blur.NORMAL));

        // Landmarks supply the eye, mouth and cheek points. Classification is what makes the
        // eye-open probabilities non-null, and the eye-shadow blocks require that. Contours fill
        // getAllContours. A minimum face size of 0.15 means faces whose head is narrower than 15
        // percent of the image width are not reported; on a 320-pixel-wide thumbnail, that is any
        // face under 48 pixels wide.
        highAccuracyOpts = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .setMinFaceSize(0.15f)
                .build();

        firebaseApp = FirebaseApp.initializeApp(this);


                // One detector serves every run, as the options never change.
                if (detector == null) detector = FaceDetection.getClient(highAccuracyOpts);

                        // process returns a Task. When it completes, the success listener or the
                        // failure listener runs. Both are added without an executor, so they run
                        // on the main thread.
                        detector.process(analisador)

                                .addOnSuccessListener(
                                        new OnSuccessListener<List<Face>>() {
                                            @Override
                                            public void onSuccess(List<Face> faces) {

                                               // When no face is found, drawPaint covers the whole
                                               // working copy with paint1's opaque color, ignoring
                                               // all shapes, and shows it in place of the photo.
                                               // The loop below then does nothing. imagem is not
                                               // touched, so the change button can still make a
                                               // fresh copy.
                                               if(faces.size()==0){


                                                   Canvas canvas1 = new Canvas(imagem2);
                                                   canvas1.drawPaint(paint1);
                                                   imageViewFotoAlien4.onDrawForeground(canvas1);
                                                   imageViewFotoAlien4.setImageBitmap(imagem2);


                                               }
                                                // Task completed successfully
                                                for (Face face : faces) {
                                                    hipotenusaPitagoras = 0;

                                                    // Each group's checked button is looked up again for
                                                    // every face. Its text chooses the paint in each
                                                    // block below, and a text that matches no compared
                                                    // string leaves that feature undrawn.
                                                    RadioButton boca =  findViewById(corBaton.getCheckedRadioButtonId());
                                                    RadioButton sombra =  findViewById(corSombra.getCheckedRadioButtonId());
                                                    RadioButton base =  findViewById(corbase.getCheckedRadioButtonId());



                                                    // ML Kit returns null for a landmark it did not
                                                    // find. The eye blocks test these two fields, and
                                                    // the mouth block needs all three mouth points.
                                                    rightEye = face.getLandmark(FaceLandmark.RIGHT_EYE);
                                                    leftEye = face.getLandmark(FaceLandmark.LEFT_EYE);


                                                    FaceLandmark mouthleft = face.getLandmark(FaceLandmark.MOUTH_LEFT);
                                                    FaceLandmark mouthbottom = face.getLandmark(FaceLandmark.MOUTH_BOTTOM);
                                                    FaceLandmark mouthright = face.getLandmark(FaceLandmark.MOUTH_RIGHT);

                                                    // Both the blush and the head-pose check sit inside
                                                    // this test, so a face without contour data skips
                                                    // both and goes straight to the mouth.
                                                    if (face.getAllContours() != null) {

                                                        FaceLandmark faceleft = face.getLandmark(FaceLandmark.LEFT_CHEEK);
                                                        FaceLandmark faceright = face.getLandmark(FaceLandmark.RIGHT_CHEEK);

                                                        // canvas and canvas1 wrap the same imagem2, so both
                                                        // cheeks land on one bitmap; the second canvas adds
                                                        // no separate layer.
                                                        Canvas canvas = new Canvas(imagem2);
                                                        Canvas canvas1 = new Canvas(imagem2);
                                                       // The head pose must lie strictly within -7 to 7
                                                       // degrees of Y rotation and -5 to 5 degrees of Z
                                                       // rotation. Outside that range the user is prompted,
                                                       // the camera reopens and nothing more is done with
                                                       // this capture.
                                                       if(!(face.getHeadEulerAngleY()>-7f&& face.getHeadEulerAngleY()<7f&&face.getHeadEulerAngleZ()>-5f && face.getHeadEulerAngleZ()<5f)){

                                                           Toast.makeText(MainActivity.this, "LOOK AT THE CAMERA/DO NOT TILT YOUR HEAD!!!", Toast.LENGTH_LONG).show();

                                                           // Setting 1 only changes which branch tirarFoto
                                                           // takes; both branches open the camera.
                                                           flag = 1;
                                                           // Only the view returns to the placeholder. imagem2
                                                           // keeps whatever earlier faces in this list put on
                                                           // it until the next capture replaces it.
                                                           imageViewFotoAlien4.setImageResource(R.drawable.linda);
                                                           tirarFoto();
                                                           // Returning leaves onSuccess entirely, so any faces
                                                           // after this one are not drawn and the final
                                                           // setImageBitmap after the loop is skipped.
                                                           return;
                                                       }


                                                        // Blush needs both cheek landmarks; a turned or
                                                        // covered face may lack one.
                                                        if (faceleft != null && faceright != null && faceleft.getPosition() != null&& faceright.getPosition()!=null) {

                                                            // larger captures get ovals on the cheeks, smaller ones circles
                                                            if (base.getText().toString().equals("CorPele")) {

                                                                // For a fresh ARGB_8888 copy the allocation is width
                                                                // times height times 4 bytes, so 139800 bytes is
                                                                // 34950 pixels. A 240 by 180 thumbnail (172800
                                                                // bytes) takes the oval branch, and a 160 by 120 one
                                                                // (76800 bytes) takes the circles. The same
                                                                // threshold picks the lip and eye branches below.
                                                                if (imagem2.getAllocationByteCount() >= 139800 ) {

                                                                    // The left-cheek oval is 5 pixels wide and 26 tall:
                                                                    // from the landmark x to x+5, and from y-13 to y+13.
                                                                    // For a landmark at (60,90) it spans x 60 to 65 and
                                                                    // y 77 to 103. The right-cheek rectangle uses x-5 as
                                                                    // its right edge, so its oval reaches 5 pixels
                                                                    // toward smaller x, the mirror image of the left
                                                                    // one.
                                                                    RectF rect = new RectF(faceleft.getPosition().x, faceleft.getPosition().y - 13, faceleft.getPosition().x + 5, faceleft.getPosition().y + 13);
                                                                    RectF rect1 = new RectF(faceright.getPosition().x, faceright.getPosition().y - 13, faceright.getPosition().x - 5, faceright.getPosition().y + 13);
                                                                    canvas.drawOval(rect, corPele);
                                                                    canvas1.drawOval(rect1, corPele);

                                                                } else {
                                                                    // Smaller captures get a circle of radius 6 centered
                                                                    // on each cheek landmark; the Assai branch below
                                                                    // uses radius 5 instead.
                                                                    canvas.drawCircle(faceleft.getPosition().x, faceleft.getPosition().y, 6, corPele);
                                                                    canvas1.drawCircle(faceright.getPosition().x, faceright.getPosition().y, 6, corPele);
                                                                }
                                                            }

                                                            // These cheek tests are separate ifs rather than
                                                            // else-ifs, but each compares a different text, so
                                                            // at most one of them paints for a given selection.
                                                            // They differ only in the paint, and for Assai in
                                                            // the small circle's radius.
                                                            if (base.getText().toString().equals("Assai")) {


                                                                if (imagem2.getAllocationByteCount() >= 139800 ) {

                                                                    RectF rect = new RectF(faceleft.getPosition().x, faceleft.getPosition().y - 13, faceleft.getPosition().x + 5, faceleft.getPosition().y + 13);
                                                                    RectF rect1 = new RectF(faceright.getPosition().x, faceright.getPosition().y - 13, faceright.getPosition().x - 5, faceright.getPosition().y + 13);
                                                                    canvas.drawOval(rect, paint17);
                                                                    canvas1.drawOval(rect1, paint17);


                                                                } else {
                                                                    canvas.drawCircle(faceleft.getPosition().x, faceleft.getPosition().y, 5, paint17);
                                                                    canvas1.drawCircle(faceright.getPosition().x, faceright.getPosition().y, 5, paint17);


                                                                }
                                                            }

                                                            if (base.getText().toString().equals("Brown")) {


                                                                if (imagem2.getAllocationByteCount() >= 139800 ) {

                                                                    RectF rect = new RectF(faceleft.getPosition()
                                                                            .x, faceleft.getPosition().y - 13, faceleft.getPosition().x + 5, faceleft.getPosition().y + 13);
                                                                    RectF rect1 = new RectF(faceright.getPosition().x, faceright.getPosition().y - 13, faceright.getPosition().x - 5, faceright.getPosition().y + 13);
                                                                    canvas.drawOval(rect, paint18);
                                                                    canvas1.drawOval(rect1, paint18);


                                                                } else {
                                                                    canvas.drawCircle(faceleft.getPosition().x, faceleft.getPosition().y, 6, paint18);
                                                                    canvas1.drawCircle(faceright.getPosition().x, faceright.getPosition().y, 6, paint18);



                                                                }
                                                            }



                                                            if (base.getText().toString().equals("Passion")) {


                                                                if (imagem2.getAllocationByteCount() >= 139800 ) {

                                                                    RectF rect = new RectF(faceleft.getPosition()
                                                                            .x, faceleft.getPosition().y - 13, faceleft.getPosition().x + 5, faceleft.getPosition().y + 13);
                                                                    RectF rect1 = new RectF(faceright.getPosition().x, faceright.getPosition().y - 13, faceright.getPosition().x - 5, faceright.getPosition().y + 13);
                                                                    canvas.drawOval(rect, paint19);
                                                                    canvas1.drawOval(rect1, paint19);


                                                                } else {
                                                                    canvas.drawCircle(faceleft.getPosition().x, faceleft.getPosition().y, 6, paint19);
                                                                    canvas1.drawCircle(faceright.getPosition().x, faceright.getPosition().y, 6, paint19);



                                                                }
                                                            }


                                                            if (base.getText().toString().equals("Terra")) {


                                                                if (imagem2.getAllocationByteCount() >= 139800 ) {

                                                                    RectF rect = new RectF(faceleft.getPosition()
                                                                            .x, faceleft.getPosition().y - 13, faceleft.getPosition().x + 5, faceleft.getPosition().y + 13);
                                                                    RectF rect1 = new RectF(faceright.getPosition().x, faceright.getPosition().y - 13, faceright.getPosition().x - 5, faceright.getPosition().y + 13);
                                                                    canvas.drawOval(rect, paint20);
                                                                    canvas1.drawOval(rect1, paint20);


                                                                } else {
                                                                    canvas.drawCircle(faceleft.getPosition().x, faceleft.getPosition().y, 6, paint20);
                                                                    canvas1.drawCircle(faceright.getPosition().x, faceright.getPosition().y, 6, paint20);



                                                                }
                                                            }


                                                        }
                                                    }
                                                    // Everything from here to the end of this block
                                                    // needs all three mouth points. Without them no
                                                    // lipstick is drawn, but the eye shadow below is
                                                    // still painted before the distance checks reject
                                                    // the face.
                                                    if (mouthbottom != null && mouthleft != null && mouthright != null) {

                                                        PointF leftmouth = mouthleft.getPosition();
                                                        PointF bottommouth = mouthbottom.getPosition();
                                                        PointF rightmouth = mouthright.getPosition();



                                                       // A third canvas on imagem2. The cheek canvases are
                                                       // out of scope here, but they drew into the same
                                                       // bitmap.
                                                       Canvas canvas = new Canvas(imagem2);


                                                        // The x coordinate midway between the mouth corners;
                                                        // with corners at x 100 and 124 it is 112.
                                                        float centerBocamouth = (leftmouth.x + rightmouth.x)/2;

                                                        // CB is the distance from the bottom-of-mouth point
                                                        // to the point at the center x and the left corner's
                                                        // height. When the bottom point lies under the
                                                        // center, it is just the lower lip's depth below the
                                                        // corners. With bottom (112,210) and the left corner
                                                        // at y 200, CB = sqrt(0 + 100) = 10.
                                                        double CB = Math.sqrt(Math.pow(bottommouth.x - centerBocamouth, 2)+ Math.pow(bottommouth.y - leftmouth.y, 2));

                                                        // AB is half the horizontal span of the corners: 112
                                                        // - 100 = 12 in the example. It would be negative if
                                                        // the left corner had the larger x, but squaring it
                                                        // below removes the sign.
                                                        double AB = (centerBocamouth-leftmouth.x);

                                                        // mouth size estimate, used to judge the distance from the camera
                                                        hipotenusaPitagoras = Math.sqrt(Math.pow(CB, 2) + Math.pow(AB,2));

                                                        // This is an inclusive 10 to 17 window. Outside it
                                                        // no lipstick is drawn, and the checks at the end of
                                                        // the loop ask for a retake. When a mouth landmark
                                                        // is missing, the value stays at the 0 set for this
                                                        // face, so the "< 10" check below fires.
                                                        if (hipotenusaPitagoras >=10 && hipotenusaPitagoras <=17) {


                                                            // Each lip color draws the same shapes with its own
                                                            // paint. The texts are compared one after another,
                                                            // and at most one of them matches.
                                                            if (boca.getText().toString().equals("Vermelho")) {


                                                                // Both outcomes of this size test draw identical
                                                                // shapes; the mouth measure alone chooses between
                                                                // the two lip shapes.
                                                                if (imagem2.getAllocationByteCount() >= 139800 ) {


                                                                    // Example: CB 10 and AB 12 give sqrt(100 + 144),
                                                                    // about 15.6, which is inside 10 to 17 and above 15,
                                                                    // so the taller upper-lip shape is drawn. CB 9 with
                                                                    // the same AB gives exactly 15, which takes the
                                                                    // flatter shape in the else branch.
                                                                    if (hipotenusaPitagoras > 15) {

                                                             // Two ovals make the upper lip: one from
                                                             // leftmouth.x+3 to 1 pixel left of center, the other
                                                             // from 1 pixel right of center to rightmouth.x-3,
                                                             // leaving a 2-pixel gap in the middle. Their band
                                                             // runs from bottom.y - 1.6·CB to bottom.y - CB; with
                                                             // bottom y 210 and CB 10 that is y 194 to 200. With
                                                             // a sweep of 360 drawArc draws the whole oval, so
                                                             // the start angle and useCenter have no effect.
                                                             canvas.drawArc(leftmouth.x + 3, (float) (bottommouth.y - (CB * 1.6)), (leftmouth.x + rightmouth.x) / 2 - 1,(float) (bottommouth.y - CB), 180, 360, true, paint);

                                                             canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x - 3,(float) (bottommouth.y - CB), 180, 360, true, paint);

                                                                        // The lower lip is the oval from bottom.y-12 to
                                                                        // bottom.y-1, spanning the full corner-to-corner
                                                                        // width; for bottom y 210 that is y 198 to 209.
                                                                        RectF rect = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        // Same band as the two upper ovals but spanning the
                                                                        // full corner-to-corner width.
                                                                        RectF rect2 = new RectF(leftmouth.x, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x,(float) (bottommouth.y - CB));

                                                                        // Angles run clockwise from the positive x axis, so
                                                                        // 0 to 180 sweeps through the bottom. With useCenter
                                                                        // false and the paint's default fill style, the
                                                                        // lower half of the oval is filled up to its chord.
                                                                        canvas.drawArc(rect, 0, 180, false, paint);

                                                                        // Filling the lower half of the upper band joins the
                                                                        // two upper-lip ovals into one shape.
                                                                        canvas.drawArc(rect2, 0, 180, false, paint);

                                                                        // A strip 3 pixels wide and 1 high at each corner,
                                                                        // just above the corner landmark, carries the color
                                                                        // out to the ends of the mouth.
                                                                        canvas.drawRect(leftmouth.x, leftmouth.y-1,leftmouth.x+3,leftmouth.y,paint);

                                                                        canvas.drawRect(rightmouth.x-3, rightmouth.y-1,rightmouth.x,rightmouth.y,paint);

                                                                        // Drawn last with the dark paint3, so it lies over
                                                                        // the colored shapes: a band one pixel high between
                                                                        // bottom.y-7 and bottom.y-6, reaching one pixel past
                                                                        // each corner.
                                                                        canvas.drawOval(leftmouth.x-1,bottommouth.y-6,rightmouth.x+1,bottommouth.y-7,paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);



                                                                    } else {
                                                                        // The flatter shape, for a measure of 15 or less.
                                                                        // The upper-lip ovals are a fixed 3 pixels tall,
                                                                        // from bottom.y-9 to bottom.y-6, instead of scaling
                                                                        // with CB, and there is no joining band; with bottom
                                                                        // y 210 they span y 201 to 204.
                                                                        canvas.drawArc(leftmouth.x + 3, bottommouth.y - 9, (leftmouth.x + rightmouth.x) / 2 - 1, bottommouth.y - 6, 180, 360, true, paint);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, bottommouth.y - 9, rightmouth.x - 3, bottommouth.y - 6, 180, 360, true, paint);

                                                                        // The same lower lip as in the taller shape.
                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y-1,leftmouth.x+3,leftmouth.y,paint);

                                                                        canvas.drawRect(rightmouth.x-3, rightmouth.y-1,rightmouth.x,rightmouth.y,paint);

                                                                        // The dark line sits one pixel lower than in the
                                                                        // taller shape, between bottom.y-5 and bottom.y-4,
                                                                        // which keeps it inside the lower fixed upper lip.
                                                                        canvas.drawOval(leftmouth.x-1,bottommouth.y-4,rightmouth.x+1,bottommouth.y-5,paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);




                                                                    }


                                                                } else {
                                                                    // Line for line the same drawing as the
                                                                    // larger-capture branch above.
                                                                    if (hipotenusaPitagoras > 15) {

                                                                        canvas.drawArc(leftmouth.x + 3, (float) (bottommouth.y - (CB * 1.6)), (leftmouth.x + rightmouth.x) / 2 - 1,(float) (bottommouth.y - CB), 180, 360, true, paint);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x - 3,(float) (bottommouth.y - CB), 180, 360, true, paint);

                                                                        RectF rect = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        RectF rect2 = new RectF(leftmouth.x, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x,(float) (bottommouth.y - CB));

                                                                        canvas.drawArc(rect, 0, 180, false, paint);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y-1,leftmouth.x+3,leftmouth.y,paint);

                                                                        canvas.drawRect(rightmouth.x-3, rightmouth.y-1,rightmouth.x,rightmouth.y,paint);

                                                                        canvas.drawOval(leftmouth.x-1,bottommouth.y-6,rightmouth.x+1,bottommouth.y-7,paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);



                                                                    } else {

                                                                        canvas.drawArc(leftmouth.x + 3, bottommouth.y - 9, (leftmouth.x + rightmouth.x) / 2 - 1, bottommouth.y - 6, 180, 360, true, paint);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, bottommouth.y - 9, rightmouth.x - 3, bottommouth.y - 6, 180, 360, true, paint);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y-1,leftmouth.x+3,leftmouth.y,paint);

                                                                        canvas.drawRect(rightmouth.x-3, rightmouth.y-1,rightmouth.x,rightmouth.y,paint);

                                                                        canvas.drawOval(leftmouth.x-1,bottommouth.y-4,rightmouth.x+1,bottommouth.y-5,paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);



                                                                    }
                                                                }


                                                            }
                                                            // Verde uses paint2, the same paint as the Verde eye
                                                            // shadow, so its edges carry that paint's blur
                                                            // radius of 3 rather than the 1 used by the other
                                                            // lip paints.
                                                            if (boca.getText().toString().equals("Verde")) {

                                                                if (imagem2.getAllocationByteCount() >= 139800) {

                                                                    if (hipotenusaPitagoras > 15) {
                                                                        canvas.drawArc(leftmouth.x + 3, (float) (bottommouth.y - (CB * 1.6)), (leftmouth.x + rightmouth.x) / 2 - 1, (float) (bottommouth.y - CB), 180, 360, true, paint2);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x - 3, (float) (bottommouth.y - CB), 180, 360, true, paint2);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        RectF rect3 = new RectF(leftmouth.x, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x, (float) (bottommouth.y - CB));

                                                                        canvas.drawArc(rect2, 0, 180, false, paint2);

                                                                        canvas.drawArc(rect3, 0, 180, false, paint2);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint2);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint2);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 6, rightmouth.x + 1, bottommouth.y - 7, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    } else {

                                                                        canvas.drawArc(leftmouth.x + 3, bottommouth.y - 9, (leftmouth.x + rightmouth.x) / 2 - 1, bottommouth.y - 6, 180, 360, true, paint2);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, bottommouth.y - 9, rightmouth.x - 3, bottommouth.y - 6, 180, 360, true, paint2);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint2);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint2);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint2);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 4, rightmouth.x + 1, bottommouth.y - 5, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    }


                                                                } else {
                                                                    if (hipotenusaPitagoras > 15) {
                                                                        canvas.drawArc(leftmouth.x + 3, (float) (bottommouth.y - (CB * 1.6)), (leftmouth.x + rightmouth.x) / 2 - 1, (float) (bottommouth.y - CB), 180, 360, true, paint2);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x - 3, (float) (bottommouth.y - CB), 180, 360, true, paint2);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        RectF rect3 = new RectF(leftmouth.x, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x, (float) (bottommouth.y - CB));

                                                                        canvas.drawArc(rect2, 0, 180, false, paint2);

                                                                        canvas.drawArc(rect3, 0, 180, false, paint2);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint2);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint2);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 6, rightmouth.x + 1, bottommouth.y - 7, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    } else {

                                                                        canvas.drawArc(leftmouth.x + 3, bottommouth.y - 9, (leftmouth.x + rightmouth.x) / 2 - 1, bottommouth.y - 6, 180, 360, true, paint2);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, bottommouth.y - 9, rightmouth.x - 3, bottommouth.y - 6, 180, 360, true, paint2);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint2);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint2);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint2);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 4, rightmouth.x + 1, bottommouth.y - 5, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    }
                                                                }

                                                            }

                                                            // The text is compared with its accented character,
                                                            // so the button must show exactly this string,
                                                            // accent included.
                                                            if (boca.getText().toString().equals("Lilás")) {

                                                                if (imagem2.getAllocationByteCount() >= 139800) {

                                                                    if (hipotenusaPitagoras > 15) {
                                                                        canvas.drawArc(leftmouth.x + 3, (float) (bottommouth.y - (CB * 1.6)), (leftmouth.x + rightmouth.x) / 2 - 1, (float) (bottommouth.y - CB), 180, 360, true, paint12);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x - 3, (float) (bottommouth.y - CB), 180, 360, true, paint12);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        RectF rect3 = new RectF(leftmouth.x, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x, (float) (bottommouth.y - CB));

                                                                        canvas.drawArc(rect2, 0, 180, false, paint12);

                                                                        canvas.drawArc(rect3, 0, 180, false, paint12);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint12);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint12);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 6, rightmouth.x + 1, bottommouth.y - 7, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);



                                                                    } else {

                                                                        canvas.drawArc(leftmouth.x + 3, bottommouth.y - 9, (leftmouth.x + rightmouth.x) / 2 - 1, bottommouth.y - 6, 180, 360, true, paint12);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, bottommouth.y - 9, rightmouth.x - 3, bottommouth.y - 6, 180, 360, true, paint12);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint12);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint12);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint12);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 4, rightmouth.x + 1, bottommouth.y - 5, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);



                                                                    }


                                                                } else {
                                                                    if (hipotenusaPitagoras > 15) {
                                                                        canvas.drawArc(leftmouth.x + 3, (float) (bottommouth.y - (CB * 1.6)), (leftmouth.x + rightmouth.x) / 2 - 1, (float) (bottommouth.y - CB), 180, 360, true, paint12);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x - 3, (float) (bottommouth.y - CB), 180, 360, true, paint12);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        RectF rect3 = new RectF(leftmouth.x, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x, (float) (bottommouth.y - CB));

                                                                        canvas.drawArc(rect2, 0, 180, false, paint12);

                                                                        canvas.drawArc(rect3, 0, 180, false, paint12);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint12);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint12);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 6, rightmouth.x + 1, bottommouth.y - 7, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    } else {

                                                                        canvas.drawArc(leftmouth.x + 3, bottommouth.y - 9, (leftmouth.x + rightmouth.x) / 2 - 1, bottommouth.y - 6, 180, 360, true, paint12);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, bottommouth.y - 9, rightmouth.x - 3, bottommouth.y - 6, 180, 360, true, paint12);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint12);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint12);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint12);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 4, rightmouth.x + 1, bottommouth.y - 5, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    }
                                                                }
                                                            }

                                                            // Orange draws with paint13; the shapes and the size
                                                            // and measure branches match those above.
                                                            if (boca.getText().toString().equals("Orange")) {


                                                                if (imagem2.getAllocationByteCount() >= 139800) {

                                                                    if (hipotenusaPitagoras > 15) {

                                                                        canvas.drawArc(leftmouth.x + 3, (float) (bottommouth.y - (CB * 1.6)), (leftmouth.x + rightmouth.x) / 2 - 1, (float) (bottommouth.y - CB), 180, 360, true, paint13);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x - 3, (float) (bottommouth.y - CB), 180, 360, true, paint13);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        RectF rect3 = new RectF(leftmouth.x, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x, (float) (bottommouth.y - CB));

                                                                        canvas.drawArc(rect2, 0, 180, false, paint13);

                                                                        canvas.drawArc(rect3, 0, 180, false, paint13);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint13);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint13);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 6, rightmouth.x + 1, bottommouth.y - 7, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    } else {
                                                                        canvas.drawArc(leftmouth.x + 3, bottommouth.y - 9, (leftmouth.x + rightmouth.x) / 2 - 1, bottommouth.y - 6, 180, 360, true, paint13);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, bottommouth.y - 9, rightmouth.x - 3, bottommouth.y - 6, 180, 360, true, paint13);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint13);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint13);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint13);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 4, rightmouth.x + 1, bottommouth.y - 5, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);



                                                                    }

                                                                } else {
                                                                    if (hipotenusaPitagoras > 15) {

                                                                        canvas.drawArc(leftmouth.x + 3, (float) (bottommouth.y - (CB * 1.6)), (leftmouth.x + rightmouth.x) / 2 - 1, (float) (bottommouth.y - CB), 180, 360, true, paint13);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x - 3, (float) (bottommouth.y - CB), 180, 360, true, paint13);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        RectF rect3 = new RectF(leftmouth.x, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x, (float) (bottommouth.y - CB));

                                                                        canvas.drawArc(rect2, 0, 180, false, paint13);

                                                                        canvas.drawArc(rect3, 0, 180, false, paint13);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint13);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint13);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 6, rightmouth.x + 1, bottommouth.y - 7, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    } else {

                                                                        canvas.drawArc(leftmouth.x + 3, bottommouth.y - 9, (leftmouth.x + rightmouth.x) / 2 - 1, bottommouth.y - 6, 180, 360, true, paint13);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, bottommouth.y - 9, rightmouth.x - 3, bottommouth.y - 6, 180, 360, true, paint13);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint13);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint13);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint13);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 4, rightmouth.x + 1, bottommouth.y - 5, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);



                                                                    }

                                                                }
                                                            }
                                                            // The button text is compared with this literal
                                                            // string, so the visible label must be exactly
                                                            // pinkboca for paint14 to be used.
                                                            if (boca.getText().toString().equals("pinkboca")) {
                                                                if (imagem2.getAllocationByteCount() >= 139800) {

                                                                    if (hipotenusaPitagoras > 15) {

                                                                        canvas.drawArc(leftmouth.x + 3, (float) (bottommouth.y - (CB * 1.6)), (leftmouth.x + rightmouth.x) / 2 - 1, (float) (bottommouth.y - CB), 180, 360, true, paint14);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x - 3, (float) (bottommouth.y - CB), 180, 360, true, paint14);
                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        RectF rect3 = new RectF(leftmouth.x, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x, (float) (bottommouth.y - CB));

                                                                        canvas.drawArc(rect2, 0, 180, false, paint14);

                                                                        canvas.drawArc(rect3, 0, 180, false, paint14);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint14);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint14);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 6, rightmouth.x + 1, bottommouth.y - 7, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    } else {

                                                                        canvas.drawArc(leftmouth.x + 3, bottommouth.y - 9, (leftmouth.x + rightmouth.x) / 2 - 1, bottommouth.y - 6, 180, 360, true, paint14);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, bottommouth.y - 9, rightmouth.x - 3, bottommouth.y - 6, 180, 360, true, paint14);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint14);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint14);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint14);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 4, rightmouth.x + 1, bottommouth.y - 5, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    }

                                                                } else {


                                                                    if (hipotenusaPitagoras > 15) {

                                                                        canvas.drawArc(leftmouth.x + 3, (float) (bottommouth.y - (CB * 1.6)), (leftmouth.x + rightmouth.x) / 2 - 1, (float) (bottommouth.y - CB), 180, 360, true, paint14);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x - 3, (float) (bottommouth.y - CB), 180, 360, true, paint14);
                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        RectF rect3 = new RectF(leftmouth.x, (float) (bottommouth.y - (CB * 1.6)), rightmouth.x, (float) (bottommouth.y - CB));

                                                                        canvas.drawArc(rect2, 0, 180, false, paint14);

                                                                        canvas.drawArc(rect3, 0, 180, false, paint14);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint14);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint14);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 6, rightmouth.x + 1, bottommouth.y - 7, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    } else {

                                                                        canvas.drawArc(leftmouth.x + 3, bottommouth.y - 9, (leftmouth.x + rightmouth.x) / 2 - 1, bottommouth.y - 6, 180, 360, true, paint14);

                                                                        canvas.drawArc((leftmouth.x + rightmouth.x) / 2 + 1, bottommouth.y - 9, rightmouth.x - 3, bottommouth.y - 6, 180, 360, true, paint14);

                                                                        RectF rect2 = new RectF(leftmouth.x, bottommouth.y - 12, rightmouth.x, bottommouth.y - 1);

                                                                        canvas.drawArc(rect2, 0, 180, false, paint14);

                                                                        canvas.drawRect(leftmouth.x, leftmouth.y - 1, leftmouth.x + 3, leftmouth.y, paint14);

                                                                        canvas.drawRect(rightmouth.x - 3, rightmouth.y - 1, rightmouth.x, rightmouth.y, paint14);

                                                                        canvas.drawOval(leftmouth.x - 1, bottommouth.y - 4, rightmouth.x + 1, bottommouth.y - 5, paint3);

                                                                        imageViewFotoAlien4.onDrawForeground(canvas);

                                                                    }
                                                                }
                                                            }

                                                        }

                                                            imageViewFotoAlien4.onDrawForeground(canvas);
                                                        }

                                                    // The shadow needs the probability and the rightEye
                                                    // landmark, which a turned head may lack.
                                                    if (face.getRightEyeOpenProbability() != null && rightEye != null) {


                                                        // Here the size test does change the shapes: smaller
                                                        // captures get eye bands 12 pixels wide, larger ones
                                                        // 20. The right-eye and left-eye blocks run
                                                        // independently, each gated by its own probability
                                                        // and landmark, so one eye can get shadow without
                                                        // the other.
                                                        if (imagem2.getAllocationByteCount() < 139800) {

                                                            // Three bands around the eye landmark for small
                                                            // captures. rect, the lid from y-7 to y-2, is filled
                                                            // with the shadow color. rect2, y-3 to y, becomes a
                                                            // full dark oval. rect1, y to y+4, gets only its
                                                            // lower half in dark. With the eye at (50,80) they
                                                            // span y 73 to 78, 77 to 80 and 80 to 84, all over x
                                                            // 44 to 56.
                                                            RectF rect =  new RectF(rightEye.getPosition().x - 6, rightEye.getPosition().y - 7, rightEye.getPosition().x + 6, rightEye.getPosition().y - 2);
                                                            RectF rect1 = new RectF(rightEye.getPosition().x - 6, rightEye.getPosition().y, rightEye.getPosition().x + 6, rightEye.getPosition().y + 4);
                                                            RectF rect2 = new RectF(rightEye.getPosition().x - 6, rightEye.getPosition().y - 3, rightEye.getPosition().x + 6, rightEye.getPosition().y );


                                                            Canvas canvas1 = new Canvas(imagem2);
                                                            // The colored lid is drawn first and the dark shapes
                                                            // after it, so the dark oval covers the lid where
                                                            // their bands overlap between y-3 and y-2.
                                                            if (sombra.getText().toString().equals("Verde")) {


                                                                // A sweep of 360 draws the complete oval; the start
                                                                // angle of 180 has no effect.
                                                                canvas1.drawArc( rect, 180, 360, true, paint2);

                                                                // 0 to 180 degrees runs clockwise through the
                                                                // bottom, so only the lower half of rect1 is filled,
                                                                // below the eye point.
                                                                canvas1.drawArc(rect1, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect2,  180, 360, false, paint3);


                                                            }

                                                            // salsamilk, grey, Dourado and acquamarine repeat
                                                            // the same three shapes with paint15, paint16,
                                                            // paint9 and paint10.
                                                            if (sombra.getText().toString().equals("salsamilk")) {


                                                                canvas1.drawArc( rect, 180, 360, true, paint15);

                                                                canvas1.drawArc(rect1, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect2,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("grey")) {


                                                                canvas1.drawArc( rect, 180, 360, true, paint16);

                                                                canvas1.drawArc(rect1, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect2,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("Dourado")) {


                                                                canvas1.drawArc( rect, 180, 360, true, paint9);

                                                                canvas1.drawArc(rect1, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect2,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("acquamarine")) {


                                                                canvas1.drawArc( rect, 180, 360, true, paint10);

                                                                canvas1.drawArc(rect1, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect2,  180, 360, false, paint3);


                                                            }



                                                            imageViewFotoAlien4.onDrawForeground(canvas1);
                                                            // setImageBitmap hands imagem2 to the view. It is
                                                            // handed again after the loop, so a face without
                                                            // eye shadow is shown as well.
                                                            imageViewFotoAlien4.setImageBitmap(imagem2);



                                                        } else { RectF rect =  new RectF(rightEye.getPosition().x - 10, rightEye.getPosition().y - 7, rightEye.getPosition().x + 10, rightEye.getPosition().y - 2);
                                                            // Larger captures use bands 20 pixels wide, x-10 to
                                                            // x+10. The lid rect just above keeps the heights
                                                            // from the small branch. Here rect1 is y-3 to y and
                                                            // rect2 is y to y+4, the reverse of the names in the
                                                            // small right-eye branch; the calls below are
                                                            // swapped to match.
                                                            RectF rect1 = new RectF(rightEye.getPosition().x - 10, rightEye.getPosition().y - 3, rightEye.getPosition().x + 10, rightEye.getPosition().y );
                                                            RectF rect2 = new RectF(rightEye.getPosition().x - 10, rightEye.getPosition().y, rightEye.getPosition().x + 10, rightEye.getPosition().y + 4);


                                                            Canvas canvas1 = new Canvas(imagem2);
                                                            if (sombra.getText().toString().equals("Verde")) {


                                                                // A sweep of 405 is more than 360, so drawArc draws
                                                                // the whole lid oval, just as the 360 sweep does in
                                                                // the smaller branch; the start angle of 135 changes
                                                                // nothing.
                                                                canvas1.drawArc( rect, 135, 405, true, paint2);

                                                                // A full dark oval just above the eye point, then
                                                                // the lower half of the band below it: the same
                                                                // layout as for small captures, at the wider size.
                                                                canvas1.drawArc(rect1, 180, 360, false, paint3);

                                                                canvas1.drawArc(rect2,  0, 180, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("salsamilk")) {


                                                                canvas1.drawArc( rect, 135, 405, true, paint15);

                                                                canvas1.drawArc(rect1, 180, 360, false, paint3);

                                                                canvas1.drawArc(rect2,  0, 180, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("grey")) {


                                                                canvas1.drawArc( rect, 135, 405, true, paint16);

                                                                canvas1.drawArc(rect1, 180, 360, false, paint3);

                                                                canvas1.drawArc(rect2,  0, 180, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("Dourado")) {


                                                                canvas1.drawArc( rect, 135, 405, true, paint9);

                                                                canvas1.drawArc(rect1, 180, 360, false, paint3);

                                                                canvas1.drawArc(rect2,  0, 180, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("acquamarine")) {


                                                                canvas1.drawArc( rect, 135, 405, true, paint10);

                                                                canvas1.drawArc(rect1, 180, 360, false, paint3);

                                                                canvas1.drawArc(rect2,  0, 180, false, paint3);


                                                            }



                                                            imageViewFotoAlien4.onDrawForeground(canvas1);
                                                            imageViewFotoAlien4.setImageBitmap(imagem2);


                                                        }

                                                    }
                                                    // The left eye gets the same shapes around its own
                                                    // landmark. In its small branch rect1 and rect2 swap
                                                    // names compared with the right eye, and the calls
                                                    // swap with them, so both eyes end up with identical
                                                    // shapes.
                                                    if (face.getLeftEyeOpenProbability() != null && leftEye != null) {

                                                        if (imagem2.getAllocationByteCount() < 139800) {


                                                            // With the eye at (70,80): the lid covers x 64 to 76
                                                            // and y 73 to 78, the dark oval y 77 to 80, and the
                                                            // dark lower half comes from y 80 to 84.
                                                            RectF rect =  new RectF(leftEye.getPosition().x - 6, leftEye.getPosition().y - 7, leftEye.getPosition().x + 6, leftEye.getPosition().y - 2);
                                                            RectF rect1 = new RectF(leftEye.getPosition().x - 6, leftEye.getPosition().y - 3, leftEye.getPosition().x + 6, leftEye.getPosition().y );
                                                            RectF rect2 = new RectF(leftEye.getPosition().x - 6, leftEye.getPosition().y, leftEye.getPosition().x + 6, leftEye.getPosition().y + 4);



                                                            Canvas canvas1 = new Canvas(imagem2);
                                                            if (sombra.getText().toString().equals("Verde")) {


                                                                canvas1.drawArc( rect, 180, 360, true, paint2);

                                                                // The lower half below the eye is drawn before the
                                                                // full dark oval above it. The two bands only touch
                                                                // at the eye's y, so this order gives the same
                                                                // picture as the right eye's.
                                                                canvas1.drawArc(rect2, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect1,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("salsamilk")) {


                                                                canvas1.drawArc( rect, 180, 360, true, paint15);

                                                                canvas1.drawArc(rect2, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect1,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("grey")) {


                                                                canvas1.drawArc( rect, 180, 360, true, paint16);

                                                                canvas1.drawArc(rect2, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect1,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("Dourado")) {


                                                                canvas1.drawArc( rect, 180, 360, true, paint9);

                                                                canvas1.drawArc(rect2, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect1,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("acquamarine")) {


                                                                canvas1.drawArc( rect, 180, 360, true, paint10);

                                                                canvas1.drawArc(rect2, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect1,  180, 360, false, paint3);


                                                            }



                                                            imageViewFotoAlien4.onDrawForeground(canvas1);
                                                            imageViewFotoAlien4.setImageBitmap(imagem2);


                                                        } else {
                                                            // Larger captures for the left eye: 20 pixels wide,
                                                            // with the same heights and names as the right eye's
                                                            // larger branch.
                                                            RectF rect =  new RectF(leftEye.getPosition().x - 10, leftEye.getPosition().y - 7, leftEye.getPosition().x + 10, leftEye.getPosition().y - 2);
                                                            RectF rect1 = new RectF(leftEye.getPosition().x - 10, leftEye.getPosition().y - 3, leftEye.getPosition().x + 10, leftEye.getPosition().y );
                                                            RectF rect2 = new RectF(leftEye.getPosition().x - 10, leftEye.getPosition().y, leftEye.getPosition().x + 10, leftEye.getPosition().y + 4);


                                                            Canvas canvas1 = new Canvas(imagem2);
                                                            if (sombra.getText().toString().equals("Verde")) {


                                                                // A sweep of 405 again draws the full lid oval.
                                                                canvas1.drawArc( rect, 135, 405, true, paint2);

                                                                canvas1.drawArc(rect2, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect1,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("salsamilk")) {


                                                                canvas1.drawArc( rect, 135, 405, true, paint15);

                                                                canvas1.drawArc(rect2, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect1,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("grey")) {


                                                                canvas1.drawArc( rect, 135, 405, true, paint16);

                                                                canvas1.drawArc(rect2, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect1,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("Dourado")) {


                                                                canvas1.drawArc( rect, 135, 405, true, paint9);

                                                                canvas1.drawArc(rect2, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect1,  180, 360, false, paint3);


                                                            }

                                                            if (sombra.getText().toString().equals("acquamarine")) {


                                                                canvas1.drawArc( rect, 135, 405, true, paint10);

                                                                canvas1.drawArc(rect2, 0, 180, false, paint3);

                                                                canvas1.drawArc(rect1,  180, 360, false, paint3);


                                                            }



                                                            imageViewFotoAlien4.onDrawForeground(canvas1);
                                                            imageViewFotoAlien4.setImageBitmap(imagem2);


                                                        }
                                                    }


                                                    // These checks run after all drawing for the face.
                                                    // Like the head-pose check, a failed one starts the
                                                    // camera and ends this result, so one capture opens
                                                    // the camera at most once. flag is not changed here.
                                                    if (hipotenusaPitagoras < 10) {
                                                        Toast.makeText(MainActivity.this, "CLOSE THE CAMERA !!!", Toast.LENGTH_LONG).show();
                                                       // The placeholder replaces the drawn picture in the
                                                       // view while the camera is open; the next accepted
                                                       // capture runs through onActivityResult and
                                                       // detection again.
                                                       imageViewFotoAlien4.setImageResource(R.drawable.linda);
                                                     tirarFoto();
                                                     return;

                                                    }

                                                    // Example: CB 14 and AB 12 give sqrt(196 + 144),
                                                    // about 18.4, which is above 17 and takes the same
                                                    // reset and retake.
                                                    if (hipotenusaPitagoras > 17) {
                                                        Toast.makeText(MainActivity.this, "MOVE THE CAMERA AWAY !!!", Toast.LENGTH_LONG).show();
                                                       imageViewFotoAlien4.setImageResource(R.drawable.linda);
                                                    tirarFoto();
                                                    return;

                                                    }



                                                }
                                                // Shown here too, for a face whose eye blocks did not run.
                                                imageViewFotoAlien4.setImageBitmap(imagem2);




                                            }
                                        })

                                .addOnFailureListener(
                                        new OnFailureListener() {
                                            // On failure only a toast appears. imagem2 and the
                                            // view keep what they had, and the camera is not
                                            // reopened, so the user has to start again with a
                                            // button.
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                // Task failed with an exception
                                                Toast.makeText(MainActivity.this, "FACE DETECTION FAILED, TAKE THE PICTURE AGAIN !!!", Toast.LENGTH_LONG).show();

                                            }
                                        });
            }




    /**
     * Stores the current working copy, makeup included, as one new row. Each press inserts another
     * row, so saving twice stores the same picture twice. With no capture yet, it only shows a
     * toast.
     */
    public void gravar() {
        if (imagem2 != null) {


            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 is ignored and the stored bytes
            // reproduce imagem2's pixels exactly, blurred edges included.
            imagem2.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytesImagem = baos.toByteArray();


            ContentValues cv = new ContentValues();
            // The PNG bytes go into the foto column as a blob; this insert sets only that column.
            cv.put("foto", bytesImagem);
            // The database is requested on every save; SQLiteOpenHelper creates or upgrades it on
            // first use and returns the open instance after that.
            db = imagemDbHelper.getWritableDatabase();
            // insertOrThrow throws SQLException when the row cannot be inserted, and nothing in
            // gravar catches it.
            db.insertOrThrow("galeriaGGirl2", null, cv);

        } else {


            Toast.makeText(this, "TAKE A PICTURE TO SAVE", Toast.LENGTH_LONG).show();
        }

    }

}
