package c.e.a.c;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prinorex.random_video_chat.ui.Splash_Activity;

/**
 * OK of the update dialog: opens the app's store page and closes the splash.
 */
public class UpdateOkListener implements View.OnClickListener {

    public final Splash_Activity activity;

    public UpdateOkListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        activity.finish();
    }
}
