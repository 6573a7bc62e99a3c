/*
 * Shows the agreement screen: the agree button stays disabled until the checkbox is ticked, and
 * two links open dialogs holding the terms and the privacy text. A tap on agree records
 * agree_shared_sp as true in Save_Cache, then shows the interstitial if one has loaded and opens
 * Gender_Name once it closes or fails to show, or at once when none is available. onCreate wires
 * the listeners in init_ui before the dialogs exist; this works because the link listeners read
 * terms_dialog and privacy_dialog only when clicked, after onCreate has built them.
 */
package com.prinorex.random_video_chat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.d.b.b.a.f_2;
import c.d.b.b.a.g_2;
import c.d.b.b.a.j;
import c.d.b.b.a.k;
import c.d.b.b.a.z.a_2;
import c.d.b.b.a.z.b_2;

import com.google.android.gms.ads.AdView;
import com.prinorex.random_video_chat.R;
import com.prinorex.random_video_chat.Utils.Constants;

public class Privacy_Policy extends Activity {

    public TextView agree_txt, terms_option, privacy;
    public ImageView agree_btn;
    public Dialog terms_dialog, privacy_dialog;


    //Shared Preferences

    public Save_Cache saved_policy_cache;

    //Admob

    public a_2 sInterstitial;

    public CheckBox agree_checkbox;

    private void init_ui() {
        saved_policy_cache = new Save_Cache(this);

        agree_btn = findViewById(R.id.agree_btn);
        agree_txt = findViewById(R.id.agree_txt);
        terms_option = findViewById(R.id.terms_option);
        privacy = findViewById(R.id.privacy);
        agree_checkbox = findViewById(R.id.agree_checkbox);

        // Matches the enabled state to the checkbox's initial state, since the click listener
        // below only updates it on later taps.
        agree_btn.setEnabled(agree_checkbox.isChecked());

        agree_checkbox.setOnClickListener(v -> agree_btn.setEnabled(agree_checkbox.isChecked()));

        terms_option.setOnClickListener(v -> terms_dialog.show());

        privacy.setOnClickListener(v -> privacy_dialog.show());

        // The null check always passes here because the cache is assigned at the top of init_ui;
        // the flag is written before show_interstitial, so it is stored whether or not an ad is
        // shown.
        agree_btn.setOnClickListener(v -> {

            if (saved_policy_cache != null) {
                if (saved_policy_cache.check_exist("agree_shared_sp")) {
                    saved_policy_cache.remove("agree_shared_sp");
                    saved_policy_cache.putBoolean("agree_shared_sp", true);
                } else {
                    saved_policy_cache.putBoolean("agree_shared_sp", true);
                }
                show_interstitial();

            }

        });
    }


    /**
     * Starts Gender_Name without finishing this activity.
     */
    private void move_to_next_screen() {
        Intent intent = new Intent(Privacy_Policy.this, Gender_Name.class);
        startActivity(intent);
    }

    /**
     * Builds the dialog once so the privacy link only has to show it; Constants.privacy_policy is
     * rendered as HTML into privacy_text.
     */
    private void privacy_dialog() {

        privacy_dialog = new Dialog(this, R.style.AppTheme);
        privacy_dialog.setContentView(R.layout.privacypolicy);
        TextView policy = privacy_dialog.findViewById(R.id.privacy_text);
        ImageView close_dialog = privacy_dialog.findViewById(R.id.close_dialog);

        policy.setText(Html.fromHtml(Constants.privacy_policy));

        close_dialog.setOnClickListener(v -> privacy_dialog.dismiss());

    }
    private void set_banner_add() {
        if (!Constants.ADMOB_BANNER_AD.isEmpty()) {
            RelativeLayout adContainerView = findViewById(R.id.banner_privacy);
            AdView adView = new AdView(this);
            adView.setAdSize(g_2.g);
            adView.setAdUnitId(Constants.ADMOB_BANNER_AD);
            adContainerView.addView(adView);
            f_2 adRequest = new f_2(new f_2.a_2());
            adView.a(adRequest);
        }
    }

    /**
     * Same flow as in Gender_Name: both the dismissed and failed-to-show overrides of the j
     * instance call move_to_next_screen, and a null sInterstitial means no ad loaded, so
     * navigation happens at once.
     */
    private void show_interstitial() {
        if (sInterstitial != null) {
            sInterstitial.d(Privacy_Policy.this);

            sInterstitial.b(new j() {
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
            move_to_next_screen();
        }
    }

    /**
     * Holds only the static terms_privacy layout; the close icon dismisses it.
     */
    private void terms_dialog() {
        terms_dialog = new Dialog(this, R.style.AppTheme);
        terms_dialog.setContentView(R.layout.terms_privacy);

        ImageView close_dialog = terms_dialog.findViewById(R.id.close_dialog);

        close_dialog.setOnClickListener(v -> terms_dialog.dismiss());
    }

    /**
     * Leaves sInterstitial null when the key is empty or loading fails, which show_interstitial
     * treats as no ad; the result arrives asynchronously, so early taps skip the ad.
     */
    public void loadIntersetialAd() {
        f_2 adRequest = new f_2(new f_2.a_2());
        if (!Constants.ADMOB_INTERSTITIAL.isEmpty()) {
            a_2.a(this, Constants.ADMOB_INTERSTITIAL, adRequest, new b_2() {
                @Override
                public void onAdLoaded(a_2 interstitialAd) {
                    sInterstitial = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(k loadAdError) {
                    sInterstitial = null;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_policy);

        //hookup

        init_ui();
        set_banner_add();
        loadIntersetialAd();
        privacy_dialog();
        terms_dialog();
    }
}
