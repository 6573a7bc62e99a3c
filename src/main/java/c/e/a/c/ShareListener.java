/*
 * Click handler that builds a plain-text ACTION_SEND intent carrying a Play Store page link and
 * lets the user pick the app to share with.
 */
package c.e.a.c;

import android.content.Intent;
import android.view.View;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * Share button: shares the app's store link through a chooser.
 */
public class ShareListener implements View.OnClickListener {

    public final Call_Selection activity;

    public ShareListener(Call_Selection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The package name is read from the running app, so the link follows whatever application
        // id it is installed under.
        share.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
