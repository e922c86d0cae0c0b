/*
 * Lists every photo stored in galeriaGGirl2 in ascending _id order, and a tap on a photo offers
 * DELETE PHOTO or SHARE. The database handle is opened once in onCreate, kept in db for the click
 * handlers, and closed in onDestroy. Both handlers find the tapped row by walking a fresh cursor
 * in the same order and counting rows until the count equals the clicked item's id. They therefore
 * depend on that id being the item's position in the list. After a delete, listFotos is refilled
 * from the table and a new adapter is set on the ListView.
 */
package br.com.pribezo.gorgeousgirl;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ListarFotosActivity extends AppCompatActivity {
    /**
     * Passed with the storage permission request so that the result can be matched to it.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    ImagemDbHelper imagemDbHelper;
    SQLiteDatabase db;

    /**
     * Row counter for the delete handler; cont1 plays the same role for SHARE, and each is reset
     * to 0 on every tap.
     */
    long cont;

    List<Fotos> listFotos = new ArrayList<>();
    FotosAdapter fotosAdapter;

    long cont1 = 0;

    ViewGroup startAppBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listar_fotos);


        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("black")));
        actionBar.setTitle(" ");
        actionBar.setSubtitle("             Tap the photo to share or delete");
        getWindow().setStatusBarColor(Color.BLACK);


        startAppBanner = findViewById(R.id.startAppBanner);



        imagemDbHelper = new ImagemDbHelper(ListarFotosActivity.this);
        // This handle is kept open and is also used by the delete handler to remove rows.
        db = imagemDbHelper.getReadableDatabase();





        // Null columns return every column, and the code below reads column 0 as the row id and
        // column 1 as the image bytes.
        Cursor cursor = db.query("galeriaGGirl2",
                null,
                null,
                null,
                null,
                null,
                "_id asc");


        while (cursor.moveToNext()) {
            Fotos fotos = new Fotos();
            fotos.setId(cursor.getLong(0));
            fotos.setImagem(cursor.getBlob(1));
            listFotos.add(fotos);
        }
        cursor.close();

        // The adapter is given listFotos itself, which is the same list the delete handler later
        // clears and refills.
        fotosAdapter = new FotosAdapter(this, R.layout.activity_listar_fotos_item, listFotos);

        ListView lista = findViewById(R.id.listViewResultDb);
        lista.setAdapter(fotosAdapter);

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ListarFotosActivity.this);

                builder.setIcon(android.R.drawable.ic_menu_delete);

                builder.setTitle("");

                builder.setMessage("WHAT DO YOU WANT TO DO ? ");

                builder.setPositiveButton("DELETE PHOTO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without this reset, a second delete would continue counting from where
                        // the previous walk stopped and miss the tapped row.
                        cont = 0;
                        Cursor cursor = db.query("galeriaGGirl2",
                                null,
                                null,
                                null,
                                null,
                                null,
                                "_id asc");
                        while (cursor.moveToNext()) {



                            // Example: with rows whose _id values are 3, 8 and 12 and a clicked id
                            // of 1, the match happens on the second row, so the row with _id 8 is
                            // deleted.
                            if (cont == id) {
                                Toast.makeText(ListarFotosActivity.this, "DELETED PHOTO !!! ", Toast.LENGTH_LONG).show();

                                // The row is deleted by its real _id read from the cursor, not by
                                // the position counter.
                                db.delete("galeriaGGirl2",
                                        "_id=?",
                                        new String[]{String.valueOf(cursor.getLong(0))});

                                // The list is emptied only when a row matched; the reload below
                                // then appends the remaining rows.
                                listFotos.clear();

                            }

                            cont = cont + 1;

                        }
                        cursor.close();

                        // The table is queried again after the delete so the list reflects the
                        // rows that are left.
                        Cursor cursor2 = db.query("galeriaGGirl2",
                                null,
                                null,
                                null,
                                null,
                                null,
                                "_id asc");

                        while (cursor2.moveToNext()) {

                            Fotos fotos = new Fotos();

                            fotos.setId(cursor2.getLong(0));
                            fotos.setImagem(cursor2.getBlob(1));


                            listFotos.add(fotos);

                        }
                        cursor2.close();

                        // A new adapter over the refilled list is set on the ListView so the view
                        // redraws with the new contents.
                        fotosAdapter = new FotosAdapter(ListarFotosActivity.this, R.layout.activity_listar_fotos_item, listFotos);
                        ListView lista = findViewById(R.id.listViewResultDb);
                        lista.setAdapter(fotosAdapter);
                    }
                });

                builder.setNeutralButton("SHARE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Below Android 10 the image store needs the storage permission; once it
                        // is granted, SHARE is tapped again.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(ListarFotosActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // The SHARE tap ends here, and nothing is shared until the user taps
                            // SHARE again after granting the permission.
                            ActivityCompat.requestPermissions(ListarFotosActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                            return;
                        }
                        // The counter is reset for the same positional search the delete handler
                        // uses.
                        cont1 = 0;
                        Cursor cursor = db.query("galeriaGGirl2",
                                null,
                                null,
                                null,
                                null,
                                null,
                                "_id asc");

                        while (cursor.moveToNext()) {


                            // Same positional match as for delete: the row at position id in _id
                            // order is the one shared.
                            if (cont1 == id) {


                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("image/*");


                                byte[] img = cursor.getBlob(1);
                                Bitmap bmp = BitmapFactory.decodeByteArray(img, 0, img.length);

                                // insertImage saves the bitmap to the shared image store with the
                                // title " ". The content uri string it returns is sent as the
                                // shared stream; it is null when the store refuses the picture.
                                String caminho = MediaStore.Images.Media.insertImage
                                        (ListarFotosActivity.this.getContentResolver(), bmp, " ", null);
                                // break leaves the row loop, so after the toast no other row is
                                // checked and no share sheet opens.
                                if (caminho == null) {
                                    Toast.makeText(ListarFotosActivity.this, "COULD NOT SHARE THE PHOTO !!!", Toast.LENGTH_LONG).show();
                                    break;
                                }
                                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(caminho));

                                // The chooser has no title and lets the user pick the app that
                                // receives the image.
                                Intent chooser = Intent.createChooser(intent, null);
                                startActivity(chooser);


                            }

                            // The counter advances for every row, so it equals the position of the
                            // next row.
                            cont1 = cont1 + 1;


                        }
                        cursor.close();

                    }
                });


                builder.show();

            }
        });


    }

    @Override
    protected void onDestroy() {
        // db was held open for the click handlers during the activity's life, so it is closed only
        // when the activity is destroyed.
        db.close();
        super.onDestroy();
    }

}
