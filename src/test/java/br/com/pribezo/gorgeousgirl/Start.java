/*
 * Boots the app as a launcher tap would. It looks up the launch intent, builds that activity with
 * it and lets the main looper run. Then it prints the text of any dialog and saves screenshots of
 * both the screen and the dialog.
 */
package br.com.pribezo.gorgeousgirl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): does what the device would, in Robolectric. It launches the activity that
 * the manifest names as launcher, prints what the screen shows and writes screenshots of it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null if the manifest declares no launcher activity, which makes the next line fail.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Advances the main looper by 300 ms so that posted and delayed work runs before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        System.out.println("Started " + launch.getComponent().getClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            System.out.println("Its dialog shows:");
            print(dialog.getWindow().getDecorView());
        }
        System.out.println("Screenshot: " + Screenshot.write(activity.getWindow().getDecorView(), "start"));
        if (dialog != null) {
            System.out.println("Screenshot: " + Screenshot.write(dialog.getWindow().getDecorView(), "start-dialog"));
        }
    }

    private static void print(View view) {
        // Only visible text prints. isShown also checks ancestors, so text inside a hidden group
        // is skipped even though the group is still walked. Buttons extend TextView, so their
        // labels print too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
