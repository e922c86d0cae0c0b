/*
 * Second screen: it shows a fixed drawable in the "quadro" image view under a two-choice dialog,
 * with a black action bar and a black status bar. The activity listens for both dialog options
 * itself and routes them by view id. Whichever option is chosen, this activity finishes.
 */
package br.com.pribezo.gorgeousgirl;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Second screen. Its dialog's accept option opens MainActivity, and declining finishes this
 * activity.
 */
public class LinkBoxActivity extends AppCompatActivity implements View.OnClickListener {

    Dialog dialog1;
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_box);

        // The dialog is tied to this activity's context and shown before the picture is set, so it
        // appears over the layout from the first frame.
        dialog1 = new Dialog(this);
        dialog1.setContentView(R.layout.dialog_box1);

        TextView txt_notaccept1 = dialog1.findViewById(R.id.txt_notaccept1);
        txt_notaccept1.setOnClickListener(this);

        TextView txt_accepted1 = dialog1.findViewById(R.id.txt_accepted1);
        txt_accepted1.setOnClickListener(this);

        dialog1.show();

        img = findViewById(R.id.quadro);
        img.setImageResource(R.drawable.gorgeous2);

        Drawable d = new ColorDrawable(Color.parseColor("black"));
        getSupportActionBar().setBackgroundDrawable(d);

        getWindow().setStatusBarColor(Color.BLACK);


    }


    @Override
    public void onClick(View v) {

        // Both dialog options share this handler, so the view id selects what happens.
        switch (v.getId()) {

            case R.id.txt_accepted1: {
                iniciarMainActivity();
                dialog1.dismiss();
                break;
            }

            case R.id.txt_notaccept1: {
                dialog1.dismiss();
                finish();
                break;
            }
            default: {

            }
        }

    }

    /**
     * Calling finish right after startActivity takes this screen off the back stack, so Back from
     * MainActivity skips it.
     */
    private void iniciarMainActivity() {
        Intent it = new Intent(this, MainActivity.class);
        startActivity(it);
        finish();
    }

}
