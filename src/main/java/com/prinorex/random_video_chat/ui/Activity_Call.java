/*
 * Runs a one-to-one video call with the Agora RtcEngine in the room named by the roomid extra,
 * using the app id and certificate that the config service left in Constants. Once three
 * permissions are granted it creates the engine, sets the encoder, attaches the local camera view,
 * builds a publisher token on the device and joins; a remote view is attached when the SDK decodes
 * a remote user's first frame. The close button, a submitted report, the disconnect timer and an
 * unexpected channel leave all call leaveChannel, which tries an interstitial first and ends in
 * move_to_next_screen. mCallEnd records that teardown has run, so engine callbacks and onDestroy
 * do not repeat it.
 */
package com.prinorex.random_video_chat.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c.d.b.b.a.f_2;
import c.d.b.b.a.g_2;
import c.d.b.b.a.j;
import c.d.b.b.a.k;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinorex.random_video_chat.R;
import com.prinorex.random_video_chat.Utils.Agora_Rtc.RtcTokenBuilder;
import com.prinorex.random_video_chat.Utils.Constants;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class Activity_Call extends AppCompatActivity {

    /**
     * Null until initializeEngine succeeds; the click handlers check for null because no engine
     * exists while permissions are pending.
     */
    private RtcEngine mRtcEngine;
    public String token;
    public TextView report_button;
    public String room_id;
    public ImageView img_close, img_speaker, img_switch_cam;
    /**
     * False means audio is on; the speaker button flips it only when an engine exists.
     */
    private boolean mMuted;
    /**
     * Filled by the load callback in loadIntersetialAd and reset to null on a load failure;
     * show_Intersetial_Ad skips the ad while it is null.
     */
    public c.d.b.b.a.z.a_2 sInterstitial_perform_call;

    /**
     * Order matters: onRequestPermissionsResult reads the grant results at indices 0 to 2 in this
     * same order.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Set before the engine leaves the channel, so onLeaveChannel and onDestroy can tell a
     * deliberate end from an unexpected one.
     */
    public boolean mCallEnd;
    /**
     * Replaced by start_timer when a timer is configured; move_to_next_screen clears whichever
     * instance is current.
     */
    public Handler handler = new Handler();
    public final static int DEFAULT_VALUE = 0;

    /**
     * If the permission is missing, all three are requested together and false is returned, so the
     * engine then starts from onRequestPermissionsResult instead of onCreate.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }else {
            return true;
        }
    }

    private FrameLayout mLocalContainer;
    private RelativeLayout mRemoteContainer;
    private SurfaceView mRemoteView;

    /**
     * Video must be enabled and the local view bound before joining; a failed create leaves
     * mRtcEngine null, and the later steps that dereference it are skipped.
     */
    private void initEngineAndJoinChannel() {
        initializeEngine();
        if (mRtcEngine == null) {
            return;
        }
        setupVideoConfig();
        setupLocalVideo();
        joinChannel();
    }

    private void initializeEngine() {
        try {
            // A failure is shown as a toast carrying the stack trace instead of being thrown.
            mRtcEngine = RtcEngine.create(getBaseContext(), (Constants.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            d.a.a.Toasty.error(this, "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e), Toast.LENGTH_LONG).show();
        }
    }

    private void joinChannel() {
        // room_id must be non-null here; an empty id skips joining and leaves the engine created
        // but idle.
        if(!room_id.isEmpty()) {
            try {
                RtcTokenBuilder token_builder = new RtcTokenBuilder();

                // Built for uid 0 with the publisher role; any exception here is printed and the
                // join is skipped.
                String token = token_builder.buildTokenWithUid(Constants.agora_app_id, Constants.agora_app_certificate,
                        room_id, 0, RtcTokenBuilder.Role.Role_Publisher, 0);

                // Passing uid 0 lets the SDK assign this user's uid.
                mRtcEngine.joinChannel(token, room_id, "Join me..!!", 0);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Never leaves the channel itself; the interstitial logic finishes the activity after the ad
     * closes, or at once when none is loaded.
     */
    public final void leaveChannel() {
        show_Intersetial_Ad();
    }

    private void loadIntersetialAd() {
        f_2 adRequest = new f_2(new f_2.a_2());
        // An empty unit id skips loading, so the field stays null and every exit goes straight to
        // move_to_next_screen.
        if(!Constants.ADMOB_INTERSTITIAL.isEmpty()){
            c.d.b.b.a.z.a_2.a(this, Constants.ADMOB_INTERSTITIAL, adRequest, new c.d.b.b.a.z.b_2() {
                @Override
                public void onAdFailedToLoad(k loadAdError) {
                    sInterstitial_perform_call = null;
                }

                @Override
                public void onAdLoaded(c.d.b.b.a.z.a_2 interstitialAd) {
                    sInterstitial_perform_call = interstitialAd;
                }
            });
        }
    }

    private void move_to_next_screen(){
        // mCallEnd is set first so the onLeaveChannel callback triggered below does not start a
        // second exit, and pending timer callbacks are dropped so the timer cannot fire after
        // finishing.
        mCallEnd = true;
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        finish();
    }

    public final void onRemoteUserLeft() {
        removeRemoteVideo();
    }

    private void removeRemoteVideo() {
        // Leaves the container untouched when there is no remote view; clearing the reference lets
        // setupRemoteVideo attach a new one.
        if (mRemoteView != null) {
            mRemoteContainer.removeView(mRemoteView);
        }
        mRemoteView = null;
    }

    private void setupLocalVideo() {
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        // Overlay z-order keeps the local preview drawn above the remote SurfaceView sharing the
        // window.
        surface.setZOrderMediaOverlay(true);
        mLocalContainer.addView(surface);

        mRtcEngine.setupLocalVideo(new VideoCanvas(surface,
                VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    /**
     * Views are tagged with their uid, and a repeat decode event for a uid already shown returns
     * early: for uid 1234, the first event adds a view tagged 1234 and later events find that tag
     * and stop.
     */
    public final void setupRemoteVideo(int uid) {
        int count = mRemoteContainer.getChildCount();
        View view = null;
        for (int i = 0; i < count; i++) {
            View v = mRemoteContainer.getChildAt(i);
            if (v.getTag() instanceof Integer && ((int) v.getTag()) == uid) {
                view = v;
            }
        }

        if (view != null) {
            return;
        }
        // mRemoteView tracks only the newest remote view, and that is the one removeRemoteVideo
        // takes out.
        mRemoteView = RtcEngine.CreateRendererView(getBaseContext());
        mRemoteContainer.addView(mRemoteView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        mRemoteView.setTag(uid);
    }

    private void setupVideoConfig() {
        mRtcEngine.enableVideo();
        // 640x360 at 15 fps with the standard bitrate, locked to portrait whatever the device
        // rotation.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    /**
     * Each call inflates a new sheet. A report needs at least one of the four reasons ticked; the
     * choice is not read further, and a valid report ends the call through the same leaveChannel
     * path as the close button.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.report);
        final CheckBox checkBox1 = bottomSheetDialog.findViewById(R.id.check_1);
        final CheckBox checkBox2 = bottomSheetDialog.findViewById(R.id.check_2);
        final CheckBox checkBox3 = bottomSheetDialog.findViewById(R.id.check_3);
        final CheckBox checkBox4 = bottomSheetDialog.findViewById(R.id.check_4);
        ImageView cancel = bottomSheetDialog.findViewById(R.id.close_dialog);
        TextView report = bottomSheetDialog.findViewById(R.id.report);

        if (cancel != null) {
            cancel.setOnClickListener(c -> bottomSheetDialog.cancel());
        }

        if(report != null) {
            report.setOnClickListener(c -> {
                // Each box is null-checked because findViewById on the dialog returns null when
                // the layout lacks that id.
                if ((checkBox1 != null && checkBox1.isChecked()) ||
                                (checkBox2 != null && checkBox2.isChecked()) ||
                                (checkBox3 != null && checkBox3.isChecked()) ||
                                (checkBox4 != null && checkBox4.isChecked())) {
                    bottomSheetDialog.cancel();
                    leaveChannel();
                }
                else{
                    d.a.a.Toasty.error(this, "Select any reason..!!", Toast.LENGTH_SHORT).show();
                }
            });
        }

        bottomSheetDialog.show();
    }

    public void on_report_option_clicked(AlertDialog dialog, View view) {
        // The passed dialog is dismissed before acting so it does not stay over the sheet or the
        // finishing activity.
        dialog.dismiss();
        showBottomSheetDialog();
    }

    public void on_leave_option_clicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        leaveChannel();
    }

    private void show_Intersetial_Ad() {
        // With a loaded interstitial, the callback passed here drives the exit: dismissal or a
        // failure to show both call move_to_next_screen, so the call stays connected while the ad
        // is on screen.
        if (sInterstitial_perform_call != null) {
            sInterstitial_perform_call.d(Activity_Call.this);
            sInterstitial_perform_call.b(new j() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    move_to_next_screen();
                    super.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(c.d.b.b.a.a_2 adError) {
                    move_to_next_screen();
                    super.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });

        }
        else{
                move_to_next_screen();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_me);
        report_button = findViewById(R.id.report_button);
        img_close = findViewById(R.id.exit);
        img_speaker = findViewById(R.id.mutesound);
        img_switch_cam = findViewById(R.id.switchcam);
        token = getIntent().getStringExtra("token");

        // room_id is read before the permission checks because the engine may start right away and
        // joinChannel needs it.
        room_id = getIntent().getStringExtra("roomid");
        mLocalContainer = findViewById(R.id.local_video_view_container);
        mRemoteContainer = findViewById(R.id.remote_video_view_container);

        // The && chain stops at the first missing permission, which triggers one request for all
        // three; the banner is only added on this branch.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID)
                && checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID)
                && checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
            initEngineAndJoinChannel();
            show_banner_ad();
        }
        // Uses disableAudio and enableAudio, which switch the engine's whole audio module on or
        // off rather than only the microphone.
        img_speaker.setOnClickListener(v -> {
            if (mRtcEngine != null) {
                if (mMuted) {
                    img_speaker.setImageResource(R.drawable.mutesound);
                    mMuted = false;
                    mRtcEngine.enableAudio();
                }
                else {
                    img_speaker.setImageResource(R.drawable.mute_sound);
                    mRtcEngine.disableAudio();
                    mMuted = true;
                }
            }
        });
        img_switch_cam.setOnClickListener(v -> {
            if(mRtcEngine != null) {
                mRtcEngine.switchCamera();
            }
        });

        img_close.setOnClickListener(v -> leaveChannel());
        report_button.setOnClickListener(view -> showBottomSheetDialog());

        // The timer and ad loading start even while permissions are pending, so the disconnect
        // countdown begins at screen creation.
        start_timer();
        loadIntersetialAd();
    }

    private void show_banner_ad(){
        // An empty banner id leaves the banner_ad_call container empty.
        if(!Constants.ADMOB_BANNER_AD.isEmpty()) {
            RelativeLayout banner_ad = findViewById(R.id.banner_ad_call);

            AdView adView = new AdView(this);
            adView.setAdSize(g_2.g);
            adView.setAdUnitId(Constants.ADMOB_BANNER_AD);
            banner_ad.addView(adView);
            f_2 adRequest = new f_2(new f_2.a_2());
            adView.a(adRequest);
        }
    }

    /**
     * Agora delivers these callbacks on its own thread, so any view change is posted with
     * runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft();
                }
            });
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            runOnUiThread(() -> {
                if (!mCallEnd) {
                    leaveChannel();
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a finish that did not pass through leaveChannel by running the teardown without
        // an ad; the static destroy then releases the engine after the channel was left.
        if (!mCallEnd) {
            move_to_next_screen();
        }
        RtcEngine.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denied permission finishes the screen; all three must be granted, read in
        // REQUESTED_PERMISSIONS order.
        if (requestCode == PERMISSION_REQ_ID && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                initEngineAndJoinChannel();
            }
            else{
                finish();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, including when the screen only goes to the background, and needs
        // room_id to be non-null; Constants.ON_GOING and room_id are passed in that order through
        // the Database call chain.
        if(!room_id.isEmpty()) {
            c.d.d.o.Database.a().b()
                    .e(Constants.ON_GOING)
                    .e(room_id)
                    .g();
        }
    }
    public void start_timer() {
        // DISCONNECT_TIMER is in milliseconds and 0 disables it: a value of 60000 ends the call
        // through leaveChannel 60 seconds after onCreate. The new Handler is stored so
        // move_to_next_screen removes this callback.
        if (Constants.DISCONNECT_TIMER != 0) {
            handler = new Handler();
            handler.postDelayed(this::leaveChannel, Constants.DISCONNECT_TIMER);
        }
    }
}
