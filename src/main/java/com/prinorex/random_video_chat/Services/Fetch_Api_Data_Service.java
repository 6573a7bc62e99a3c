/*
 * Pulls remote configuration in two Volley GET steps each time the service is started. The request
 * to Constants.MAIN_API returns JSON whose Settings.app_url names a second URL, and that second
 * response is a Base64 string decoded into JSON. parse_data then copies ad unit ids, the
 * disconnect timer and the Agora app id and certificate into static fields of Constants, where
 * other screens read them. Listeners learn the outcome through a local broadcast named
 * response_api. Volley network errors are only printed, so in that case no broadcast is sent.
 */
package com.prinorex.random_video_chat.Services;

import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.prinorex.random_video_chat.MyApplication;
import com.prinorex.random_video_chat.Open_Ad;
import com.prinorex.random_video_chat.Utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  Fetch_Api_Data_Service extends JobIntentService {

    /**
     * Set only when a response element carries a non-empty open_ad id; a later element with one
     * replaces it.
     */
    public Open_Ad appOpenManager;
    /**
     * Holds whatever base64decode returned for the last second-stage response.
     */
    public String decrypted_api_response;
    public final static int DEFAULT_VALUE = 0;

    private void get_data_from_api() {
            hit_api();
    }

    private void hit_api(){
        // Each call builds a new request queue; the response goes to fetch_url on Volley's
        // delivery thread, the main thread by default.
        RequestQueue queue = Volley.newRequestQueue(this);

        Request<String> stringRequest = new StringRequest(Request.Method.GET, Constants.MAIN_API, this::fetch_url, Throwable::printStackTrace);
        // Five-second initial timeout, up to two retries and backoff multiplier 2: the timeout
        // grows from 5000 ms to 15000 ms to 45000 ms, so at most three attempts.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2));
        queue.add(stringRequest);
    }

    /**
     * Expects an object with a data array; each element may carry any subset of the keys, and a
     * missing key leaves the previous Constants value unchanged.
     */
    private void parse_data(String decrypt) {
        try {
            JSONObject js = new JSONObject(decrypt);
            JSONArray jsonDataArray = js.getJSONArray("data");

            for (int i = 0; i < jsonDataArray.length(); i++) {
                JSONObject j = jsonDataArray.getJSONObject(i);

                if (j.has("admob_banner")) {
                    Constants.ADMOB_BANNER_AD = j.getString("admob_banner");
                }
                if (j.has("admob_interstitial")) {
                    Constants.ADMOB_INTERSTITIAL = j.getString("admob_interstitial");
                }

                if (j.has("admob_native")) {
                    Constants.ADMOB_NATIVE = j.getString("admob_native");
                }

                if (j.has("disconnect_time")) {
                    Constants.DISCONNECT_TIMER = j.getLong("disconnect_time");
                }
                if (j.has("agoraappid")) {
                    Constants.agora_app_id = j.getString("agoraappid");
                }
                if (j.has("app_cert")) {
                    Constants.agora_app_certificate = j.getString("app_cert");
                }
                // The assignment runs whenever the key exists, so an empty open_ad still
                // overwrites Constants.ADMOB_OPEN_AD; only a non-empty id creates an Open_Ad.
                if(j.has("open_ad") && !(Constants.ADMOB_OPEN_AD = j.getString("open_ad")).isEmpty()){
                    appOpenManager = new Open_Ad((MyApplication) MyApplication.getContext(), Constants.ADMOB_OPEN_AD);
                }
                // These steps run once per array element, so a data array of three elements sends
                // three broadcasts and an empty array sends none.
                Constants.save_success_event("successfully_api_fetched");
                Intent intent_start_call_screen = new Intent("response_api");
                // The flag depends only on Constants.call_token_url, which none of the keys read
                // here sets.
                intent_start_call_screen.putExtra("is_data_fetched", !Constants.call_token_url.isEmpty());
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent_start_call_screen);
            }
        } catch (JSONException err) {
            // A malformed element stops the loop, skipping later elements, while values already
            // copied stay in Constants.
            Constants.error_event("error_api_fetched");
            err.printStackTrace();
        }
    }

    private void startWork() {
        get_data_from_api();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onHandleWork(Intent intent) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command launches a new two-step fetch; the requests are asynchronous, so
        // this returns at once.
        startWork();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void fetch_url(String response){
        try {
            JSONObject url_object = new JSONObject(response);
            // A response without Settings ends the chain with neither an error event nor a
            // broadcast.
            if(url_object.has("Settings")){
                String main_url = url_object.getJSONObject("Settings").getString("app_url");
                hit_backup_url(main_url);
            }
        } catch (JSONException e) {
            Constants.error_event("error_api_fetched");
            e.printStackTrace();
        }
    }

    public void get_pre_static_data(String response) {
        // Decoding runs before the try block below, which guards only the parsing step.
        decrypted_api_response = Constants.base64decode(response);
        try {
            // An empty decode result skips parsing, so no broadcast is sent.
            if (!decrypted_api_response.isEmpty()) {
                parse_data(decrypted_api_response);
            }
        } catch (Exception e) {
            // parse_data already handles JSONException itself, so this catches other runtime
            // failures raised while parsing.
            Constants.error_event("bad_base64_string");
            e.printStackTrace();
        }
    }

    public void hit_backup_url(String backup_url_tem){
        RequestQueue queue = Volley.newRequestQueue(this);
        Request<String> stringRequest = new StringRequest(Request.Method.GET, backup_url_tem, this::get_pre_static_data, Throwable::printStackTrace);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2));
        queue.add(stringRequest);
    }
}
