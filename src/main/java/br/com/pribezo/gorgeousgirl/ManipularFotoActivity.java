/*
 * Shows a bitmap passed in the starting intent under the "foto" extra, with a fixed drawable in a
 * second image view and a black action bar and status bar.
 */
package br.com.pribezo.gorgeousgirl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ManipularFotoActivity extends AppCompatActivity {

    ImageView imagem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manipular_foto);

        Drawable d = new ColorDrawable(Color.parseColor("black"));
        getSupportActionBar().setBackgroundDrawable(d);

        getWindow().setStatusBarColor(Color.BLACK);


        imagem = findViewById(R.id.quadro);

        imagem.setImageResource(R.drawable.gorgeous2);


        Intent it = this.getIntent();
        // The intent must carry an extras bundle, and the value under "foto" is cast to Bitmap, so
        // a value of another type throws ClassCastException.
        Bitmap bm = (Bitmap) it.getExtras().get("foto");


        // In this layout, the listViewResultDb id belongs to an ImageView.
        ImageView imageView = findViewById(R.id.listViewResultDb);

        imageView.setImageBitmap(bm);





    }
}
