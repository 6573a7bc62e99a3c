/*
 * Collects the user's name and age, prefilling both from shared preferences, and on the agree
 * button shows an interstitial ad if one has loaded, then saves the values and opens
 * Call_Selection. onCreate must call init_data first, because the click listener and
 * set_text_if_available rely on the views and the Save_Cache it assigns. load_native,
 * load_intersetial_ad and setbanner_Add then start three independent ad loads: a native ad
 * rendered into the native_ad_name_selection frame, an interstitial kept in sInterstitial_gender,
 * and a banner added to banner_name_selection. The interstitial field is the only state shared
 * between a load callback and the click path; while it is null a tap goes straight to
 * move_to_next_screen.
 */
package com.prinorex.random_video_chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.d.b.b.a.b0.a_2;
import c.d.b.b.a.e_2;
import c.d.b.b.a.f_2;
import c.d.b.b.a.g_2;
import c.d.b.b.a.j;
import c.d.b.b.a.k;
import c.d.b.b.a.r;
import c.d.b.b.a.u.c_2;
import c.d.b.b.a.y.b.h1;
import c.d.b.b.a.z.b_2;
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prinorex.random_video_chat.R;
import com.prinorex.random_video_chat.Utils.Constants;

public class Gender_Name extends Activity {

    //Shared_Preferences Var

    public Save_Cache saved_gender_cache;

    //UI var

    public EditText age, name;
    /**
     * Wired in onCreate to showInterstitials, so every tap passes through the interstitial path
     * before the fields are validated.
     */
    public Button agree_next;

    //Admob Var

    public a_2 nativeAd_gender;
    /**
     * Null until the interstitial load callback delivers an ad, and set back to null when loading
     * fails; showInterstitials reads it to decide whether to show an ad or move on directly.
     */
    public c.d.b.b.a.z.a_2 sInterstitial_gender;


    /**
     * Must run after setContentView, since findViewById only finds views in the inflated
     * gender_name layout; the prefill at the end needs both the cache and the two text fields
     * assigned here.
     */
    private void init_data() {

        saved_gender_cache = new Save_Cache(this);

        agree_next = findViewById(R.id.agree);
        name = findViewById(R.id.name);
        age = findViewById(R.id.age);

        set_text_if_available();
    }


    /**
     * Requests an interstitial only when Constants.ADMOB_INTERSTITIAL is non-empty; with an empty
     * key sInterstitial_gender stays null and each tap skips the ad. The result arrives
     * asynchronously, so a tap before loading finishes also skips it.
     */
    private void load_intersetial_ad() {
        f_2 adRequest = new f_2(new f_2.a_2());
        if (!Constants.ADMOB_INTERSTITIAL.isEmpty()) {
            c.d.b.b.a.z.a_2.a(this, Constants.ADMOB_INTERSTITIAL, adRequest, new b_2() {
                @Override
                public void onAdLoaded(c.d.b.b.a.z.a_2 interstitialAd) {
                    sInterstitial_gender = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(k loadAdError) {
                    sInterstitial_gender = null;
                }
            });
        }
    }

    /**
     * Builds the native ad request in steps: attach the loaded-ad listener, set ad options that
     * carry the video options, attach a load listener, build the loader and send the request. Each
     * step catches RemoteException and logs it, so one failing step does not stop the later ones.
     */
    private void load_native() {

        String native_ad_key = Constants.ADMOB_NATIVE; // Admob Key Native Ad
        b.a0.a_2.J(this, "context cannot be null");
        fs adClient = hs.a.c;
        ys builder = new as(adClient, this, native_ad_key, new w60()).d(this, false);

        // Runs when a native ad arrives: keeps it in nativeAd_gender, inflates native_layout,
        // fills it and swaps it into the frame; removeAllViews ensures only the newest ad view is
        // shown.
        a_2.c_2 nativeAdListener = ad -> {
            // OnUnifiedNativeAdLoadedListener implementation.
            nativeAd_gender = ad;
            FrameLayout frameLayout =
                    findViewById(R.id.native_ad_name_selection);
            NativeAdView adView = (NativeAdView) getLayoutInflater()
                    .inflate(R.layout.native_layout, null);
            populateUnifiedNativeAdView(nativeAd_gender, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        };
        try {
            builder.l3(new z90(nativeAdListener));
        } catch (RemoteException e) {
            h1.k("Failed to add google native ad listener", e);
        }

        // These video options reach the request only by being set on adOptionsBuilder.e below.
        r.a_2 videoOptionsBuilder = new r.a_2();
        videoOptionsBuilder.a = false;
        r videoOptions = new r(videoOptionsBuilder);

        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = new c_2(adOptionsBuilder);

        try {
            builder.T2(new ty(adOptions));
        } catch (RemoteException e) {
            h1.k("Failed to specify native ad options", e);
        }

        // Both overrides only call the superclass, so load success or failure has no effect beyond
        // what the listener above does.
        c.d.b.b.a.c_2 adListener = new c.d.b.b.a.c_2() {
            @Override
            public void onAdFailedToLoad(k adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        };

        try {
            builder.G3(new vq(adListener));
        } catch (RemoteException e) {
            h1.h("Failed to set AdListener.", e);
        }

        // If building fails, a loader is still created from fallback objects, so adLoader is
        // always assigned before the request below.
        e_2 adLoader;
        try {
            adLoader = new e_2(this, builder.b(), er.a);
        } catch (RemoteException e) {
            h1.h("Failed to build AdLoader.", e);
            adLoader = new e_2(this, new fv(new gv()), er.a);
        }

        // Request registered with a test device id
        su requestParams = new su();
        requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        tu adRequest2 = new tu(requestParams);
        try {
            adLoader.c_4.i1(adLoader.a.a(adLoader.b_4, adRequest2));
        } catch (RemoteException e) {
            h1.h("Failed to load ad.", e);
        }

    }


    /**
     * Reached only after the interstitial is dismissed, fails to show, or was never loaded, so
     * empty fields are reported with a toast after any ad. Values are stored and the next screen
     * opened only when neither text is empty; e.g. name "Sam" with an empty age shows the error
     * and stays here.
     */
    private void move_to_next_screen() {
        if (name.getText().toString().isEmpty() || age.getText().toString().isEmpty()) {
            d.a.a.Toasty.error(this, "Fields Are Required", Toast.LENGTH_SHORT, true).show();
        } else {
            // Clears the old pair only when both keys exist; putString removes any existing key
            // anyway, so a lone stale key is still replaced.
            if (saved_gender_cache.check_exist("username_text") && saved_gender_cache.check_exist("user_age_text")) {
                saved_gender_cache.remove("username_text");
                saved_gender_cache.remove("user_age_text");
            }
            saved_gender_cache.putString("username_text", name.getText().toString());
            saved_gender_cache.putString("user_age_text", age.getText().toString());
            startActivity(new Intent(Gender_Name.this, Call_Selection.class));
        }
    }

    /**
     * Binds each asset view of the inflated layout by id first, so the getters below return views
     * from native_layout; each optional asset is then hidden when its value is null and shown with
     * the value otherwise.
     */
    private void populateUnifiedNativeAdView(a_2 nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Headline is read from the native ad implementation; null if the remote call fails
        TextView headlineView = (TextView) adView.getHeadlineView();
        String headline;
        try {
            headline = ((y90) nativeAd).a.t();
        } catch (RemoteException e) {
            h1.h("", e);
            headline = null;
        }
        headlineView.setText(headline);

        // INVISIBLE keeps the missing asset's space in the layout, unlike the icon branch below,
        // which uses GONE.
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

        y90 nativeAdImpl = (y90) nativeAd;
        // The icon is read from the concrete ad object; without one the view is GONE and takes no
        // space.
        if (nativeAdImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c_4.b);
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

        // The rating is passed as a float because RatingBar.setRating takes one, e.g. 4.5 becomes
        // 4.5f.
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

        // Called only after every asset view is bound and filled, so the ad view is tied to the ad
        // with its content in place.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Prefills only when both keys exist; if just one is stored, both fields stay empty.
     */
    private void set_text_if_available() {
        if (saved_gender_cache.check_exist("username_text") && saved_gender_cache.check_exist("user_age_text")) {
            name.setText(saved_gender_cache.getString("username_text", ""));
            age.setText(saved_gender_cache.getString("user_age_text", ""));
        }
    }

    /**
     * Skipped entirely when Constants.ADMOB_BANNER_AD is empty; otherwise an AdView built in code
     * gets the unit id before being added to banner_name_selection and loaded.
     */
    private void setbanner_Add() {
        if (!Constants.ADMOB_BANNER_AD.isEmpty()) {
            RelativeLayout adContainerView = findViewById(R.id.banner_name_selection);
            AdView adView = new AdView(Gender_Name.this);
            adView.setAdSize(g_2.g);
            adView.setAdUnitId(Constants.ADMOB_BANNER_AD);
            adContainerView.addView(adView);
            f_2 adRequest = new f_2(new f_2.a_2());
            adView.a(adRequest);
        }
    }

    /**
     * The j instance below calls move_to_next_screen from both its dismissed and failed-to-show
     * overrides, so the user proceeds however the ad ends; its other overrides only call the
     * superclass.
     */
    private void showInterstitials() {
        if (sInterstitial_gender != null) {
            sInterstitial_gender.d(Gender_Name.this);

            sInterstitial_gender.b(new j() {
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
        } else {
            // No ad has loaded, or no interstitial key is set, so navigation happens at once.
            move_to_next_screen();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gender_name);

        // Has to precede the listener below, which dereferences agree_next immediately.
        init_data();

        //On Click UI

        agree_next.setOnClickListener(v -> showInterstitials());

        // Ad loads start after the UI is ready; their callbacks fill views or fields later without
        // blocking input.
        load_native();
        load_intersetial_ad();
        setbanner_Add();

    }
}
