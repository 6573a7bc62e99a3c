/*
 * Runs the app's startup sequence on the splash screen. It makes sure a user id is cached,
 * generating a push-style key under the Users reference when none is stored, then asks for
 * microphone, camera and storage permissions and starts Fetch_Api_Data_Service once all three are
 * granted. A local broadcast with action response_api then starts a version check against the
 * store listing page: a differing version shows a blocking update dialog, otherwise (or after
 * cancelling it) a token is requested with the cached user id. The token reply is stored in
 * Constants and routes to the welcome, agreement or home screen based on the cached agreement
 * flag. The receiver is registered while the activity is started and removed on stop and destroy.
 */
package com.prinorex.random_video_chat.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import c.d.d.o.Database;
import c.d.d.o.DatabaseReference;
import c.d.d.o.w.Path;
import c.d.d.o.w.z0.IdGenerator;
import c.d.d.o.y.ChildKey;
import c.e.a.c.AgreementNavigator;
import c.e.a.c.HomeNavigator;
import c.e.a.c.TokenErrorListener;
import c.e.a.c.UpdateOkListener;
import c.e.a.c.WelcomeNavigator;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.prinorex.random_video_chat.R;
import com.prinorex.random_video_chat.Services.Fetch_Api_Data_Service;
import com.prinorex.random_video_chat.Utils.Constants;

import d.a.a.Toasty;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

import timber.log.Timber;

public class Splash_Activity extends Activity {

    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult, so
     * results belonging to other requests are ignored.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Order matters: take_permissions and onRequestPermissionsResult read these by index 0 to 2,
     * and the whole array is requested whenever any one of them is missing.
     */
    private static final String[] REQUESTED_PERMISSIONS =
            {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE

            };


    public static final int NO_FLAGS = 0;
    public Dialog dialog_version_update;
    /**
     * Written on the background thread by GetVersionCode; the UI thread uses the value handed to
     * onPostExecute instead of reading this field.
     */
    public String newVersion;

    public Save_Cache saved_splash_cache;

    /**
     * Reacts to response_api broadcasts: a true is_data_fetched starts the version check, while
     * false or a missing extra shows an error toast and the startup sequence goes no further.
     */
    public BroadcastReceiver api_response = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (context != null) {
                if (intent.getBooleanExtra("is_data_fetched", false)) {
                    GetVersionCode getVersionCode = new GetVersionCode();
                    getVersionCode.execute();
                } else {
                    Toasty.error(Splash_Activity.this, "Failed to fetch Data..!!", Toast.LENGTH_SHORT).show();

                }

            }

        }
    };


    /**
     * Order matters: the cache must exist before set_value_to_db reads it, and the receiver is
     * registered before set_value_to_db can start the service.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        init_cache_file();
        register_receiver();
        set_value_to_db();


    }

    private void init_cache_file() {
        saved_splash_cache = new Save_Cache(this);
    }

    /**
     * Each call adds another registration, so registering twice delivers each broadcast twice.
     */
    private void register_receiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(api_response, new IntentFilter("response_api"));
    }

    private void unregister_receiver() {
        if (api_response != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(api_response);
        }
    }

    /**
     * Empty or null results, such as a failed fetch or missing element, show no dialog and go on
     * to the token request.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetVersionCode extends AsyncTask<Void, String, String> {

        private GetVersionCode() {
        }

        // Reads the published version from the Play Store page
        @Override
        public String doInBackground(Void... voids) {

            // Cleared first so a failed fetch does not leave an older value in the field.
            newVersion = null;

            try {
                String userAgent = "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6";
                Connection connection = Jsoup.connect("https://play.google.com/store/apps/details?id=com.prinorex.random_video_chat&hl=it");
                // A 30000 ms limit applies to connecting and reading; a timeout lands in the catch
                // and yields null.
                connection.timeout(30000);
                connection.userAgent(userAgent);
                connection.referrer("http://www.google.com");
                // Takes the text of the eighth element matching the selector; fewer matches throw
                // IndexOutOfBoundsException, which the catch also turns into null.
                newVersion = connection.get().select(".hAyfc .htlgb").get(7).text();

                return newVersion;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Exact string comparison: any non-empty text other than 1.1.4, whether newer,
                // older or unrelated, shows the update dialog.
                if (!"1.1.4".equals(onlineVersion)) {
                    show_update_dialog();
                } else {
                    init_splash();
                }
            } else {
                init_splash();
            }

        }
    }

    private void init_splash() {
        // The token URL carries Constants.userid, so set_value_to_db must have set it before this
        // runs.
        fetch_token("https://token.example/access_token?channel=mkm&uid=" + Constants.userid);
    }

    /**
     * Three-way choice on the agree_shared_sp flag: absent goes to the welcome screen, true to
     * home, false to the agreement screen; each navigator runs 500 ms later on the current
     * thread's Looper.
     */
    private void move_to_next() {

        if (saved_splash_cache.check_exist("agree_shared_sp")) {
            if (saved_splash_cache.getBoolean("agree_shared_sp")) {
                new Handler().postDelayed(new HomeNavigator(Splash_Activity.this), 500);
            } else {
                new Handler().postDelayed(new AgreementNavigator(Splash_Activity.this), 500);
            }
        } else {
            new Handler().postDelayed(new WelcomeNavigator(Splash_Activity.this), 500);
        }
    }

    private void show_update_dialog() {

        dialog_version_update = null;
        dialog_version_update = new Dialog(this);
        dialog_version_update.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_version_update.setContentView(R.layout.update_version);
        Button ok = dialog_version_update.findViewById(R.id.ok);
        Button cancel = dialog_version_update.findViewById(R.id.cancel);

        // Not cancelable, so back presses and outside taps cannot close it; only the two buttons
        // continue the flow.
        dialog_version_update.setCancelable(false);

        // Skips showing while the activity is finishing, because showing a dialog on a finishing
        // activity's window can fail; the button listeners are attached either way.
        if (!isFinishing())
            dialog_version_update.show();

        ok.setOnClickListener(new UpdateOkListener(this));
        cancel.setOnClickListener(this::onUpdateCancelled);
    }


    /**
     * Cancelling still continues startup: it warns, requests the token, then closes the dialog.
     */
    public void onUpdateCancelled(View v) {
        Toasty.error(Splash_Activity.this, "Update App To Get Latest Features", Toast.LENGTH_SHORT, true).show();
        init_splash();
        dialog_version_update.dismiss();
    }

    public void fetch_token(String url) {

        // A new request queue is created on each call; Volley delivers the response to
        // onTokenReceived on the main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, this::onTokenReceived, TokenErrorListener.INSTANCE);
        Volley.newRequestQueue(Splash_Activity.this).add(stringRequest);
    }

    public void onTokenReceived(String response) {

        try {
            JSONObject jsonObject =  new JSONObject(response);
            // getString throws JSONException when token is absent, as does malformed JSON; that
            // path only logs, so no navigation happens and the splash screen stays.
            String token = jsonObject.getString("token");
            Constants.token = token;
            move_to_next();
        } catch (JSONException e) {
            Timber.d("JSONException  " + e.getMessage());
        }
    }


    @Override
    public void onDestroy() {
        unregister_receiver();
        super.onDestroy();
    }

    private void take_permissions() {

        // && stops at the first missing permission, and that check has already requested all
        // three. Only when all three are already held does the service start here; otherwise it
        // starts from onRequestPermissionsResult.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {

            try {

                startService(new Intent(Splash_Activity.this, Fetch_Api_Data_Service.class));
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

    }

    private boolean checkSelfPermission(String permission, int requestCode) {

        if (ContextCompat.checkSelfPermission(this,permission) !=
        PackageManager.PERMISSION_GRANTED)
        {
            // Requests the whole array, not just the permission being checked, so one request
            // covers every missing permission.
            ActivityCompat.requestPermissions(this,REQUESTED_PERMISSIONS,requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != PERMISSION_REQ_ID)
            return;
        // An empty result array means the request was interrupted, and nothing happens then.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                try {
                    startService(new Intent(Splash_Activity.this, Fetch_Api_Data_Service.class));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                // Any denial ends the activity, so startup cannot continue without all three
                // permissions.
                finish();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStop removed the receiver, so a return registers it again; onCreate's is removed
        // first, so it is never held twice.
        unregister_receiver();
        register_receiver();
    }

    @Override
    public void onStop() {
        // Paired with onStart so broadcasts are not handled while the activity is stopped.
        unregister_receiver();
        super.onStop();
    }


    public void set_value_to_db() {

        // getString falls back to 123 when the key is absent, so both a missing id and a stored
        // 123 take the generation branch.
        if (saved_splash_cache.getString("agora_user_id", "123").equals("123")) {

            DatabaseReference firebaseDatabase = Database.a().b().e("Users");

            // Push id: 8 characters from the server time followed by 12 random characters
            String pushChars = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
            // pushChars is in ascending ASCII order, so generated ids compare as strings in the
            // same order as their times and counters.
            long now = firebaseDatabase.a.b.a();
            String pushId;
            // Locks IdGenerator.class so the stored previous time and the 12-digit counter are
            // read and updated together by any code locking the same class.
            synchronized (IdGenerator.class) {
                boolean duplicateTime = now == IdGenerator.b;
                IdGenerator.b = now;
                char[] timeStampChars = new char[8];
                StringBuilder builder = new StringBuilder(20);
                // Writes now in base 64 with the least significant digit at index 7. For now = 65:
                // index 7 gets 65 % 64 = 1 ('0'), now becomes 1 so index 6 gets '0', and the rest
                // get index 0 '-', giving ------00.
                for (int i = 7; i >= 0; i--) {
                    timeStampChars[i] = pushChars.charAt((int) (now % 64L));
                    now /= 64L;
                }
                builder.append(timeStampChars);
                // Same time as the previous id: the 12-digit counter is incremented from the right
                // with carry, e.g. ...5,63 becomes ...6,0, so the new id sorts after the previous
                // one. A new time draws 12 fresh digits instead.
                if (duplicateTime) {
                    for (int i = 11; i >= 0; i--) {
                        if (IdGenerator.c[i] != 63) {
                            IdGenerator.c[i]++;
                            break;
                        }
                        IdGenerator.c[i] = 0;
                    }
                } else {
                    for (int i = 0; i < 12; i++) {
                        IdGenerator.c[i] = IdGenerator.a.nextInt(64);
                    }
                }
                for (int i = 0; i < 12; i++) {
                    builder.append(pushChars.charAt(IdGenerator.c[i]));
                }
                pushId = builder.toString();
            }

            Path childPath = firebaseDatabase.b.h(ChildKey.d(pushId));
            String snapshot_value;
            // A path with no segments leaves the value null, and that null is what gets cached
            // below.
            if (childPath.isEmpty()) {
                snapshot_value = null;
            } else {
                snapshot_value = childPath.o().o;
            }

            if (snapshot_value != null) {

                Database.a().b().e("Users").e(snapshot_value).h("0");
            }

            // Both branches end with the same put; an existing key is removed first.
            if (saved_splash_cache.check_exist("agora_user_id")) {
                saved_splash_cache.remove("agora_user_id");
                saved_splash_cache.putString("agora_user_id", snapshot_value);
            } else {
                saved_splash_cache.putString("agora_user_id", snapshot_value);
            }
            // Constants.userid is read back from the cache in both branches, so later code sees
            // the stored form.
            Constants.userid = saved_splash_cache.getString("agora_user_id", "");
        } else {
            Constants.userid = saved_splash_cache.getString("agora_user_id", "");
        }
        // Runs on every launch, whether or not an id was generated.
        take_permissions();
    }


}
