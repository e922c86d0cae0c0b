/*
 * First screen: it shows a two-choice dialog over a layout with a visible circular progress bar,
 * and it blacks out the status bar and hides the action bar. Accepting opens LinkBoxActivity and
 * closes this screen, while declining only closes it. The activity is the click listener for both
 * dialog options, so onClick tells them apart by view id.
 */
package br.com.pribezo.gorgeousgirl;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AberturaActivity extends AppCompatActivity implements View.OnClickListener {

    Dialog dialog2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abertura);

        getSupportActionBar().hide();
        getWindow().setStatusBarColor(Color.BLACK);



        // The dialog is built on this activity, so it lives only as long as the screen does.
        dialog2 = new Dialog(this);
        dialog2.setContentView(R.layout.dialog_box2);

        TextView txt_notaccept2 = dialog2.findViewById(R.id.txt_notaccept2);
        txt_notaccept2.setOnClickListener(this);

        TextView txt_accepted2 = dialog2.findViewById(R.id.txt_accepted2);
        txt_accepted2.setOnClickListener(this);

        dialog2.show();

        ProgressBar pb1 = findViewById(R.id.progress_circular);
        pb1.setVisibility(View.VISIBLE);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


            }
        }, 5 * 1000);

    }

    @Override
    public void onClick(View v) {

        // Both dialog TextViews share this listener, so the clicked view's id picks the branch.
        switch (v.getId()) {


            case R.id.txt_accepted2: {
                // The next screen is started before the dialog is dismissed, and the helper
                // already finishes this activity.
                iniciarLinkBoxActivity();
                dialog2.dismiss();
                break;
            }

            case R.id.txt_notaccept2: {
                dialog2.dismiss();
                finish();
            }

            default: {

            }
        }


    }

    /**
     * Finishing after startActivity takes this screen off the back stack, so Back from
     * LinkBoxActivity does not return here.
     */
    private void iniciarLinkBoxActivity() {
        Intent it = new Intent(this, LinkBoxActivity.class);
        startActivity(it);
        finish();
    }

}
