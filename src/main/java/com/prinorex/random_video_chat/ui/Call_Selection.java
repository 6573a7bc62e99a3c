/*
 * Screen from which a user looks for a random partner and starts a video call, keyed by the
 * "agora_user_id" value in saved_call_selection_cache. onCreate builds the views, registers
 * valueEventListener on the user's own ON_GOING entry, loads ads, requests review info and
 * prepares the exit dialog. start_find reads the AVAILABILITY list once, and on finding another id
 * it calls h with the own id on that partner's ON_GOING "user" child, then connectwaitingroom
 * waits on the partner's "token" child. On the partner's side, valueEventListener sees the "user"
 * value, calls h with "join" and "token", and calls start_call. start_call stops the search UI and
 * opens Activity_Call with a room id and a token.
 */
package com.prinorex.random_video_chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.f_2;
import c.d.b.b.a.y.b.h1;
import c.d.b.b.i.a.as;
import c.d.b.b.i.a.er;
import c.d.b.b.i.a.fs;
import c.d.b.b.i.a.fv;
import c.d.b.b.i.a.gv;
import c.d.b.b.i.a.hs;
import c.d.b.b.i.a.su;
import c.d.b.b.i.a.tu;
import c.d.b.b.i.a.ty;
import c.d.b.b.i.a.vq;
import c.d.b.b.i.a.w60;
import c.d.b.b.i.a.y90;
import c.d.b.b.i.a.ys;
import c.d.b.b.i.a.z90;
import c.d.d.o.b_2$a;
import c.d.d.o.d_2;
import c.d.d.o.DatabaseReference;
import c.d.d.o.m;
import c.d.d.o.s;
import c.d.d.o.w.Path;
import c.d.d.o.w.s0;
import c.d.d.o.w.z0.n;
import c.e.a.c.AvailabilityRemovalListener;
import c.e.a.c.ConnectListener;
import c.e.a.c.EmptyListRippleKeeper;
import c.e.a.c.ExitCancelListener;
import c.e.a.c.ExitLeaveListener;
import c.e.a.c.OnGoingRemovalListener;
import c.e.a.c.OpenRateDialogListener;
import c.e.a.c.RateButtonListener;
import c.e.a.c.RateCancelListener;
import c.e.a.c.ReviewDoneListener;
import c.e.a.c.RippleStopper;
import c.e.a.c.ShareListener;
import c.e.a.c.StarFiveListener;
import c.e.a.c.StarFourListener;
import c.e.a.c.StarOneListener;
import c.e.a.c.StarThreeListener;
import c.e.a.c.StarTwoListener;
import c.e.a.c.TermsCloseListener;
import c.g.i3;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.prinorex.random_video_chat.R;
import com.prinorex.random_video_chat.Utils.Constants;
import com.skyfishjy.library.RippleBackground;

import java.util.Iterator;
import java.util.Objects;

public class Call_Selection extends AppCompatActivity {

    /**
     * Root reference assigned in initUi; every matching path is built from it, so it must be set
     * before valueEventListener, start_find or onDestroy use it.
     */
    public DatabaseReference databaseReference;
    /**
     * Supplies "agora_user_id" for every path and for start_call; created first thing in initUi
     * because almost every later step reads it.
     */
    public Save_Cache saved_call_selection_cache;
    /**
     * Searching dialog from show_time_dialog; it stays null until a search starts with a network,
     * so start_call checks for null before dismissing it.
     */
    public Dialog dialog;
    /**
     * Runs the one-second search ticks. removeCallbacksAndMessages(null) in start_call, in
     * onDestroy and on timeout clears every pending runnable on it, not only the tick.
     */
    public Handler handler = new Handler();
    /**
     * Start of the current search in milliseconds, reset by each show_time_dialog call; the tick
     * turns the difference into whole seconds.
     */
    public long timestamp = 0L;

    /**
     * valueEventListener is registered on the own ON_GOING entry in initUi and passed to d in
     * onDestroy; join_event_listener holds the one most recently made by connectwaitingroom.
     */
    public s join_event_listener,valueEventListener;
    public RippleBackground rippleBackground;
    public Button rate_option,button_terms;
    public ImageButton connect_call;


    /**
     * Stays null until the task from activateReviewInfo succeeds; ReviewFlow does nothing while it
     * is null.
     */
    private ReviewInfo reviewInfo;
    /**
     * Created in activateReviewInfo and cast back to its concrete type in ReviewFlow, so
     * activateReviewInfo must run first.
     */
    private c.d.b.d.a.e.b_2 manager;

   public Button share_btn;
    /**
     * Built once in onCreate by InitiateExit_Dialog and shown on every back press; the exit ad
     * callback fills it only when it is non-null.
     */
    public Dialog exit_dialog;


    //Terms Dialog
    public Dialog terms_dialog;


    //Native Ad
    public c.d.b.b.a.b0.a_2 nativeAd_dashboard;

  ///code for the term dialog
    private void Initiatetermsdialog(){
        // A new dialog is built on every tap of the terms button, and the close listener gets this
        // instance so it closes the one on screen.
        Dialog dialog = new Dialog(Call_Selection.this);
        dialog.setContentView(R.layout.terms_privacy);


        ImageView close = dialog.findViewById(R.id.close_dialog);
        close.setOnClickListener(new TermsCloseListener(dialog));




        // The dialog is shown only while the activity is not finishing, because showing a dialog
        // on a window that is going away can throw.
        if(!Call_Selection.this.isFinishing())
        {
            dialog.show();

            try {
                // The layout is set after show so the dialog fills the screen; if this throws, the
                // trace is printed and the dialog stays at its default size.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Order matters: the cache comes first because the listeners and all database paths read
     * "agora_user_id", and findViewById works only after onCreate has set the layout.
     */
    private void initUi() {
        init_cache_file();
        share_btn=findViewById(R.id.share);
        rippleBackground = findViewById(R.id.animation);
        rate_option=findViewById(R.id.rating_dashboard);
        connect_call = findViewById(R.id.connect_video_call);
        button_terms = findViewById(R.id.terms);

        // Each listener gets this activity, so taps reach it through the listener classes rather
        // than inline code.
        connect_call.setOnClickListener(new ConnectListener(this));

     rate_option.setOnClickListener(new OpenRateDialogListener(this));

          button_terms.setOnClickListener(view -> Initiatetermsdialog());


          share_btn.setOnClickListener(new ShareListener(this));


        // Assigned before the listener below is attached, because the listener uses it.
        databaseReference = c.d.d.o.Database.a().b();

        // Waiting-side handler for the own ON_GOING entry: it acts only when the "user" child
        // holds a non-null value, which a partner's start_find supplies. It then passes itself to
        // d, calls h(true) on "join" and, if Constants.token is not blank, calls h with the token
        // on "token" and starts the call with the own id as room. A token of "   " trims to empty,
        // so the activity finishes instead of calling.
        valueEventListener = new s() {
            @Override
            public void onDataChange(c.d.d.o.c_2 snapshot)
            {
                // value of the "user" child
                if(c.d.d.o.y.i_2.g(snapshot.a.m.n(new Path("user"))).m.getValue() != null)
                {
                    databaseReference.e(Constants.ON_GOING).e(saved_call_selection_cache.getString("agora_user_id", " ")).d(valueEventListener);
                    databaseReference.e(Constants.ON_GOING).e(saved_call_selection_cache.getString("agora_user_id", " ")).e("join").h(true);
                    // trim() makes a token of spaces count as missing, the same as an empty one.
                    if(!Constants.token.trim().isEmpty())
                    {
                        databaseReference.e(Constants.ON_GOING).e(saved_call_selection_cache.getString("agora_user_id", " ")).e("token").h(Constants.token);
                        databaseReference.e(Constants.ON_GOING).e(saved_call_selection_cache.getString("agora_user_id", " ")).d(valueEventListener);
                        // The callee passes its own id as the room, and the caller passes this
                        // same id from connectwaitingroom, so both sides end up in one room.
                        start_call(saved_call_selection_cache.getString("agora_user_id", " "), Constants.token);
                    }
                    else
                    {
                        finish();
                    }
                }
            }


            @Override
            public void onCancelled(d_2 error) {

            }
        };



        // The listener is registered last, after databaseReference and valueEventListener are both
        // assigned, so any callback finds both set.
        databaseReference.e(Constants.ON_GOING).e(saved_call_selection_cache.getString("agora_user_id", "")).b(valueEventListener);

        // remove the user's entries when the connection drops
      c.d.d.o.q availabilityRef = databaseReference.e(Constants.AVAILABILITY)
              .e(saved_call_selection_cache.getString("agora_user_id", " "));
      n.d(availabilityRef.b);
      new m(availabilityRef.a, availabilityRef.b).a(AvailabilityRemovalListener.INSTANCE);

      // The same two steps as for the AVAILABILITY entry above, applied to the own ON_GOING entry
      // with its own listener instance.
      c.d.d.o.q onGoingRef = databaseReference.e(Constants.ON_GOING)
              .e(saved_call_selection_cache.getString("agora_user_id", " "));
      n.d(onGoingRef.b);
      new m(onGoingRef.a, onGoingRef.b).a(OnGoingRemovalListener.INSTANCE);
    }





    private void init_cache_file() {
        // Called once, from the start of initUi; a second call would replace the cache object the
        // listeners read from.
        saved_call_selection_cache = new Save_Cache(this);
    }


     private void load_banner_ad() {
      // With an empty banner unit id nothing is created, and the banner container keeps whatever
      // the layout holds.
      if(!Constants.ADMOB_BANNER_AD.isEmpty()) {
          RelativeLayout banner_container = findViewById(R.id.banner_ad_dashboard);
          AdView adView = new AdView(this);
          adView.setAdSize(c.d.b.b.a.g_2.g);
          adView.setAdUnitId(Constants.ADMOB_BANNER_AD);

         // The AdView is placed in its container before the request is made, so a loaded banner
         // appears where the layout reserves space.
         banner_container.addView(adView);
          f_2 adRequest = new f_2(new f_2.a_2());
          adView.a(adRequest);

      }
    }

    private void load_native_ad() {
        // Builds a native ad loader for the dashboard slot. Each step catches its own
        // RemoteException, so a failure in one step, such as adding the listener, still lets the
        // later steps run. With an empty native unit id nothing is loaded.
        if(!Constants.ADMOB_NATIVE.isEmpty()) {
            String adUnitId = Constants.ADMOB_NATIVE;
            b.a0.a_2.J(this, "context cannot be null");
            fs clientFactory = hs.a.c;
            w60 adapterCreator = new w60();
            Objects.requireNonNull(clientFactory);
            ys builder = new as(clientFactory, this, adUnitId, adapterCreator).d(this, false);


            // On delivery the ad is stored and a freshly inflated native_layout is filled and
            // placed in the dashboard frame.
            c.d.b.b.a.b0.a_2.c_2 nativeAdListener = (c.d.b.b.a.b0.a_2 nativeAd) -> {
                nativeAd_dashboard = nativeAd;

                FrameLayout framelayout =
                        findViewById(R.id.dscnt_ad_dashboard);
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.native_layout, null);
                populateUnifiedNativeAdView(nativeAd, adView);
                // Old children are removed first, so a second delivered ad replaces the first
                // instead of stacking under it.
                framelayout.removeAllViews();
                framelayout.addView(adView);
            };
            try {
                builder.l3(new z90(nativeAdListener));
            } catch (RemoteException e) {
                h1.k("Failed to add google native ad listener", e);
            }

            c.d.b.b.a.r.a_2 videoOptionsBuilder = new c.d.b.b.a.r.a_2();
            // The flag a is set to false on the video options, which are then placed in the ad
            // options as field e and passed to T2 through ty.
            videoOptionsBuilder.a = false;
            c.d.b.b.a.r videoOptions = new c.d.b.b.a.r(videoOptionsBuilder);

            c.d.b.b.a.u.c_2.a_2 adOptionsBuilder = new c.d.b.b.a.u.c_2.a_2();
            adOptionsBuilder.e = videoOptions;
            c.d.b.b.a.u.c_2 adOptions = new c.d.b.b.a.u.c_2(adOptionsBuilder);

            try {
                builder.T2(new ty(adOptions));
            } catch (RemoteException e) {
                h1.k("Failed to specify native ad options", e);
            }

            c.d.b.b.a.c_2 adListener = new c.d.b.b.a.c_2() {
                @Override
                public void onAdFailedToLoad(c.d.b.b.a.k error) {
                    super.onAdFailedToLoad(error);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }
            };
            try {
                builder.G3(new vq(adListener));
            } catch (RemoteException e) {
                h1.k("Failed to set AdListener.", e);
            }

            c.d.b.b.a.e_2 adLoader;
            try {
                // If building the loader throws, a fallback loader is made from fv and gv, so the
                // load call below always has a loader to use.
                adLoader = new c.d.b.b.a.e_2(this, builder.b(), er.a);
            } catch (RemoteException e) {
                h1.h("Failed to build AdLoader.", e);
                adLoader = new c.d.b.b.a.e_2(this, new fv(new gv()), er.a);
            }


            su TestNativeAd = new su();
            TestNativeAd.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            tu adRequest = new tu(TestNativeAd);
            try {
                adLoader.c_4.i1(adLoader.a.a(adLoader.b_4, adRequest));
            } catch (RemoteException e) {
                h1.h("Failed to load ad.", e);
            }
        }
    }

    /**
     * Same sequence as load_native_ad, but the ad goes into the exit_ad frame of exit_dialog.
     * onBackPressed calls it on every press, so each press starts a new request.
     */
    private void load_native_exit() {
        if(!Constants.ADMOB_NATIVE.isEmpty()) {
            String adUnitId = Constants.ADMOB_NATIVE;
            b.a0.a_2.J(this, "context cannot be null");
            fs clientFactory = hs.a.c;
            w60 adapterCreator = new w60();
            Objects.requireNonNull(clientFactory);
            ys builder = new as(clientFactory, this, adUnitId, adapterCreator).d(this, false);


            c.d.b.b.a.b0.a_2.c_2 nativeAdListener = (c.d.b.b.a.b0.a_2 nativeAd) -> {
                nativeAd_dashboard = nativeAd;
                // exit_dialog is normally built in onCreate; the check keeps a late callback from
                // reaching a null dialog.
                if (exit_dialog != null) {

                    FrameLayout framelayout =
                            exit_dialog.findViewById(R.id.exit_ad);
                    NativeAdView adView = (NativeAdView) getLayoutInflater()
                            .inflate(R.layout.native_layout, null);
                    populateUnifiedNativeAdView(nativeAd, adView);
                    // Clearing the frame first means the newest ad from repeated back presses
                    // replaces the old one.
                    framelayout.removeAllViews();
                    framelayout.addView(adView);
                }

            };
            try {
                builder.l3(new z90(nativeAdListener));
            } catch (RemoteException e) {
                h1.k("Failed to add google native ad listener", e);
            }

            c.d.b.b.a.r.a_2 videoOptionsBuilder = new c.d.b.b.a.r.a_2();
            videoOptionsBuilder.a = false;
            c.d.b.b.a.r videoOptions = new c.d.b.b.a.r(videoOptionsBuilder);

            c.d.b.b.a.u.c_2.a_2 adOptionsBuilder = new c.d.b.b.a.u.c_2.a_2();
            adOptionsBuilder.e = videoOptions;
            c.d.b.b.a.u.c_2 adOptions = new c.d.b.b.a.u.c_2(adOptionsBuilder);

            try {
                builder.T2(new ty(adOptions));
            } catch (RemoteException e) {
                h1.k("Failed to specify native ad options", e);
            }

            c.d.b.b.a.c_2 adListener = new c.d.b.b.a.c_2() {
                @Override
                public void onAdFailedToLoad(c.d.b.b.a.k error) {
                    super.onAdFailedToLoad(error);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }
            };
            try {
                builder.G3(new vq(adListener));
            } catch (RemoteException e) {
                h1.k("Failed to set AdListener.", e);
            }

            c.d.b.b.a.e_2 adLoader;
            try {
                adLoader = new c.d.b.b.a.e_2(this, builder.b(), er.a);
            } catch (RemoteException e) {
                h1.h("Failed to build AdLoader.", e);
                adLoader = new c.d.b.b.a.e_2(this, new fv(new gv()), er.a);
            }


            su TestNativeAd = new su();
            TestNativeAd.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            tu adRequest = new tu(TestNativeAd);
            try {
                adLoader.c_4.i1(adLoader.a.a(adLoader.b_4, adRequest));
            } catch (RemoteException e) {
                h1.h("Failed to load ad.", e);
            }
        }
    }



    /**
     * Fills the inflated layout from the ad. The sub-views are registered first because every
     * getter below returns them. Missing text assets become INVISIBLE and keep their space, while
     * a missing icon becomes GONE and gives up its space; for example, an ad without a price
     * leaves a blank gap, but one without an icon closes up.
     */
    private void populateUnifiedNativeAdView(c.d.b.b.a.b0.a_2 nativeAd, NativeAdView adView) {

        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        String headline;
        try {
            // The headline is read through a cast to y90, so nativeAd must be that type; on
            // RemoteException the headline is null and the TextView shows nothing.
            headline = ((y90) nativeAd).a.t();
        } catch (RemoteException e) {
            h1.h("", e);
            headline = null;
        }
        ((TextView) adView.getHeadlineView()).setText(headline);


        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }


        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }


        // The icon also comes through the y90 cast, from the drawable in field b of c_4.
        if (((y90) nativeAd).c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((y90) nativeAd).c_4
                    .b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.d() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.f());
        }

        if (nativeAd.e() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


       // The ad is attached last, after every asset view is filled and registered.
       adView.setNativeAd(nativeAd);

    }



   //searching dialog with elapsed time, gives up after 15 seconds
    public final void show_time_dialog() {
        if(Constants.isNetworkConnected(this)) {
            timestamp = System.currentTimeMillis();
            dialog = Constants.showSearching(this);
            TextView tv_time = dialog.findViewById(R.id.tv_time);


            // The first tick comes one second after the dialog appears, and each tick posts the
            // next, so there is at most one tick runnable per search.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    long elapsedTime = ((System.currentTimeMillis() - timestamp) / 1000);

                          // elapsedTime holds whole seconds, because integer division
                          // truncates. For example, 15999 ms gives 15. Ticks run about every
                          // second, and the dialog closes on the first tick past 15, around 16 s.
                          if (elapsedTime <= 15) {
                        // The next tick is posted before the label changes, so the count goes on
                        // each second until it passes 15 or start_call clears the handler.
                        handler.postDelayed(this, 1000);
                       // Seconds under ten get a leading zero: 7 gives "0:07" and 12 gives "0:12";
                       // the label never goes past 15 because later ticks take the timeout branch.
                       if(elapsedTime<10){
                           tv_time.setText("0:0"+elapsedTime);
                       }
                       else{
                           tv_time.setText("0:"+elapsedTime);
                       }

                    } else {
                        // On timeout the dialog closes, a toast explains that no partner was
                        // found, and all pending handler work is dropped so no further tick runs.
                        dialog.dismiss();
                        d.a.a.Toasty.error(Call_Selection.this, "There are no users online for a videocall chatting. Please try again after some time", Toast.LENGTH_LONG).show();
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                }
            }, 1000);
        }
    }





    /////////////////RATE DIALOGUE/////////////////////

    public void InitiateRateDialog()
    {
        // A new rate dialog is built on each call. Every star listener gets all five stars so it
        // can update the whole row; the fourth and fifth also get the activity and dialog so they
        // can act beyond the row.
        Dialog dialog = new Dialog(Call_Selection.this);
        dialog.setContentView(R.layout.rate_me);
        TextView myTextView = dialog.findViewById(R.id.cancel_rate);
        TextView rate_me = dialog.findViewById(R.id.rate);
        ImageView one = dialog.findViewById(R.id.star1);
        ImageView two = dialog.findViewById(R.id.star2);
        ImageView three = dialog.findViewById(R.id.star3);
        ImageView four = dialog.findViewById(R.id.star4);
        ImageView five = dialog.findViewById(R.id.star5);
        rate_me.setOnClickListener(new RateButtonListener(this,dialog));
        one.setOnClickListener(new StarOneListener(one,two,three,four,five));
        two.setOnClickListener(new StarTwoListener(one,two,three,four,five));
        three.setOnClickListener(new StarThreeListener(one,two,three,four,five));
        four.setOnClickListener(new StarFourListener(this,one,two,three,four,five,dialog));
        five.setOnClickListener(new StarFiveListener(this,one,two,three,four,five,dialog));

        myTextView.setOnClickListener(new RateCancelListener(dialog));

        // A transparent window background lets the shape drawn by the rate_me layout show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Not cancelable, so back and outside taps do not close it; only the cancel, rate or star
        // listeners can.
        dialog.setCancelable(false);

        dialog.show();

    }

    public void InitiateExit_Dialog()
    {
        //prepare Exit Dialog
        exit_dialog = new Dialog(Call_Selection.this);
        // Built here but not shown; onBackPressed shows it. The exit layout reuses the ids
        // cancel_rate and rate, with "rate" wired to leaving and "cancel_rate" to staying.
        exit_dialog.setContentView(R.layout.exit_dialog);
        TextView myTextView = exit_dialog.findViewById(R.id.cancel_rate);
        TextView rate_me=exit_dialog.findViewById(R.id.rate);
        rate_me.setOnClickListener(new ExitLeaveListener(this));
        myTextView.setOnClickListener(new ExitCancelListener(this));

        exit_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exit_dialog.setCancelable(false);
    }







    /**
     * Needs reviewInfo from activateReviewInfo, so it does nothing until that request succeeds. If
     * reviewInfo.b() is true, a task is created and e(null) is called on it without launching
     * anything. Otherwise PlayCoreDialogWrapperActivity is started with the confirmation intent,
     * and the result receiver is tied to taskSource. Both paths attach ReviewDoneListener to the
     * resulting task.
     */
    public void ReviewFlow() {

        if (reviewInfo != null) {
            c.d.b.d.a.e.g_2 reviewManager = (c.d.b.d.a.e.g_2) manager;
            c.d.b.d.a.g.r flow;
            if (reviewInfo.b()) {
                flow = new c.d.b.d.a.g.r<>();
                flow.e(null);
            } else {
                Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // The current system UI visibility flags are passed so the wrapper activity can
                // match this window.
                intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                c.d.b.d.a.g.n taskSource = new c.d.b.d.a.g.n();
                intent.putExtra("result_receiver", new c.d.b.d.a.e.f_2(reviewManager.b, taskSource));
                startActivity(intent);
                flow = taskSource.a;
            }
            flow.a(new ReviewDoneListener(
                    this
            ));

        }


    }

    /**
     * Creates the manager and asks for review info; the answer arrives later through the task, so
     * reviewInfo is still null right after this returns.
     */
    public void activateReviewInfo() {

        // The application context is preferred, and the activity is used only if it is null.
        Context context = getApplicationContext() != null ? getApplicationContext() : this;
        manager = new c.d.b.d.a.e.g_2(new c.d.b.d.a.e.k(context));

        //request the review info
        c.d.b.d.a.e.k reviewService = ((c.d.b.d.a.e.g_2) manager).a;
        c.d.b.d.a.c.f_2 logger = c.d.b.d.a.e.k.a;
        logger.d("requestInAppReview (%s)", reviewService.c_4);
        c.d.b.d.a.g.r reviewTask;
        // Without the service binding, the task gets an error with code -1 at once, so the
        // completion handler below shows the failure toast.
        if (reviewService.b == null) {
            logger.b("Play Store app is either not installed or not the official version");
            c.d.b.d.a.e.a_2 error = new c.d.b.d.a.e.a_2(-1);
            reviewTask = new c.d.b.d.a.g.r<>();
            reviewTask.d(error);
        } else {
            c.d.b.d.a.g.n taskSource = new c.d.b.d.a.g.n();
            reviewService.b.b(new c.d.b.d.a.e.i_2(reviewService, taskSource, taskSource), taskSource);
            reviewTask = taskSource.a;
        }

        // Success stores the review info for ReviewFlow, and any other result shows a short error
        // toast and leaves reviewInfo null.
        reviewTask.a(task -> {
            if(task.c()) {
                reviewInfo = (ReviewInfo) task.b();
            }
            else {
                d.a.a.Toasty.error(this, "Review failed to start", Toast.LENGTH_SHORT).show();
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUi, because initUi looks up views with findViewById.
        setContentView(R.layout.select_call_person);


             initUi();

              load_banner_ad();
              load_native_ad();

              activateReviewInfo();
              // The exit dialog is prepared here so that onBackPressed always has a dialog to
              // show.
              InitiateExit_Dialog();
            i3.g = 7;
         i3.f_3= 1;


    }






    /**
     * Called by both sides of a match, possibly from a database callback, so the ripple is stopped
     * through runOnUiThread. Dismissing the search dialog and clearing the handler keep the
     * timeout toast from firing after a call has started. The own entry under "Users" is passed to
     * h(0) before Activity_Call opens with the room id and token.
     */
    public void start_call(String userid, String token) {
        runOnUiThread(new RippleStopper(this));

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (handler != null) {
            // Without this, a pending tick would later dismiss the dialog and show the no-users
            // toast over the call.
            handler.removeCallbacksAndMessages(null);
        }

        Constants.save_success_event("successfully_call_connected");

        c.d.d.o.Database.a().b().e("Users")
                .e(saved_call_selection_cache.getString("agora_user_id", " ")).h(0);
        startActivity(new Intent(Call_Selection.this, Activity_Call.class)
                .putExtra("roomid", userid)
                .putExtra("token", token));
    }

    public void start_find() {
        // The own entry is set before the list is read, because the check below needs the own id in
        // that list.
        databaseReference.e(Constants.AVAILABILITY)
                .e(saved_call_selection_cache.getString("agora_user_id", " ")).h("user");
        c.d.d.o.q availabilityRef = databaseReference.e(Constants.AVAILABILITY);
        // Reads the AVAILABILITY snapshot: an empty snapshot and one with no children each run
        // their own ripple keeper. Otherwise children are walked in order, and the own id keeps
        // the ripple going. The first other id is taken, and the loop stops. For the list {own, B,
        // C}, own keeps waiting, B is matched and C is never reached.
        s listener = new s() {
            @Override
            public void onDataChange(c.d.d.o.c_2 snapshot) {
                if(!snapshot.a.m.isEmpty()) {
                    if (snapshot.a.m.r() > 0) {
                        Iterator<c.d.d.o.y.m> iterator = snapshot.a.iterator();
                        b_2$a children = new b_2$a(new c.d.d.o.b_2(snapshot, iterator));
                        while (children.hasNext()) {
                            c.d.d.o.c_2 snap = (c.d.d.o.c_2) children.next();
                            String ownId = saved_call_selection_cache.getString("agora_user_id", " ");
                            // path validation before looking up the child
                            c.d.d.o.q snapshotRef = snapshot.b;
                            Path parentPath = snapshotRef.b.t();
                            if ((parentPath != null ? new DatabaseReference(snapshotRef.a, parentPath) : null) == null) {
                                n.b(ownId);
                            } else {
                                n.a(ownId);
                            }
                            // The match branch runs only while the snapshot still holds a
                            // non-empty entry for the own id.
                            if (!snapshot.a.m.n(new Path(ownId)).isEmpty()) {
                                if (Objects.equals(snap.a(), saved_call_selection_cache.getString("agora_user_id", " "))) {
                                    runOnUiThread(new c.e.a.c.OnlySelfRippleKeeper(Call_Selection.this));
                                } else {
                                    // Both AVAILABILITY entries, the partner's and the own, get
                                    // g(), then h with the own id is called on the partner's
                                    // ON_GOING "user" child, which is what the partner's
                                    // valueEventListener reacts to.
                                    databaseReference.e(Constants.AVAILABILITY).e(snap.a()).g();
                                    databaseReference.e(Constants.AVAILABILITY)
                                            .e(saved_call_selection_cache.getString("agora_user_id", " ")).g();
                                    databaseReference.e(Constants.ON_GOING)
                                            .e(snap.a()).e("user")
                                            .h(saved_call_selection_cache.getString("agora_user_id", " "));
                                    connectwaitingroom(snap.a());
                                    // The break limits each read to one partner, so two users are
                                    // never claimed by one search.
                                    break;
                                }
                            }
                        }
                    } else {
                        runOnUiThread(new c.e.a.c.NoChildrenRippleKeeper(Call_Selection.this));
                    }
                } else {
                    runOnUiThread(new EmptyListRippleKeeper(Call_Selection.this));
                }
            }

            @Override
            public void onCancelled(d_2 error) {

            }
        };
        // single read of the availability list
        availabilityRef.a(new s0(availabilityRef.a, new c.d.d.o.o(availabilityRef, listener), availabilityRef.c()));
    }

    /**
     * Caller side after a match: the partner's id becomes the room, and the token the partner's
     * valueEventListener supplies starts the call.
     */
    public void connectwaitingroom(String userid) {
        // Each listener removes itself once its token arrives. A second call replaces the field.
        join_event_listener = new s() {
            @Override
            public void onDataChange(c.d.d.o.c_2 snapshot) {
                // A null value means no token has been supplied yet, so the listener keeps
                // waiting.
                if(snapshot.b()!=null){
                    databaseReference.e(Constants.ON_GOING).e(userid).e("token").d(this);
                    // snapshot.b() is turned into a String for the token, and the partner's id is
                    // the room, the same room the partner joins with its own id.
                    start_call(userid, snapshot.b().toString());
                }
            }

            @Override
            public void onCancelled(d_2 error) {

            }
        };

        s listener = new s() {
            @Override
            public void onDataChange(c.d.d.o.c_2 snapshot) {
                snapshot.b();
            }

            @Override
            public void onCancelled(d_2 error) {

            }
        };

        // The token listener is registered before the "join" read, so a token that arrives during
        // that read still starts the call.
        databaseReference.e(Constants.ON_GOING).e(userid).e("token").b(join_event_listener);
        c.d.d.o.q joinRef = databaseReference.e(Constants.ON_GOING).e(userid).e("join");
        joinRef.a(new s0(joinRef.a, listener, joinRef.c()));
    }



    @Override
    public void onDestroy() {
        // A closed screen is no longer picked, and its search clock stops.
        databaseReference.e(Constants.ON_GOING).e(saved_call_selection_cache.getString("agora_user_id", "")).d(valueEventListener);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back never finishes directly: the prepared exit dialog decides. Each press also asks for
        // a new exit ad, and when it arrives it replaces the one in the dialog.
        exit_dialog.show();
        load_native_exit();
    }

}
