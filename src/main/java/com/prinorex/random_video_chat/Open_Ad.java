/*
 * Keeps at most one preloaded app-open ad and shows it full screen on whichever activity starts
 * next. The constructor registers for lifecycle callbacks and starts the first load; the load
 * callback stores the ad, or clears it on failure. Each activity start records that activity and
 * tries to show; showing takes the ad out of the field, and dismissing the shown ad triggers the
 * next load. currentActivity is also updated on resume and cleared when that same activity is
 * destroyed.
 */
package com.prinorex.random_video_chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import c.d.b.b.a.f_2;
import c.d.b.b.a.j;
import c.d.b.b.a.k;
import c.d.b.b.a.z.a_2;
import c.d.b.b.a.z.b_2;

/**
 * App-open ad manager: loads a full-screen ad for the given unit id and shows it on the next
 * activity start once it is loaded. After it has been shown, a fresh one is loaded.
 */
public class Open_Ad implements Application.ActivityLifecycleCallbacks {

    private final MyApplication myApplication;
    private final String adUnitId;
    private a_2 appOpenAd;
    private Activity currentActivity;

    public Open_Ad(MyApplication myApplication, String adUnitId) {
        this.myApplication = myApplication;
        this.adUnitId = adUnitId;
        myApplication.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        f_2 request = new f_2(new f_2.a_2());
        a_2.a(myApplication, adUnitId, request, new b_2() {
            @Override
            public void onAdLoaded(a_2 ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(k loadAdError) {
                appOpenAd = null;
            }
        });
    }

    private void showAdIfAvailable() {
        // Nothing is shown while no ad is loaded (including after a failed load) or no activity is
        // recorded; the next start tries again.
        if (appOpenAd == null || currentActivity == null) {
            return;
        }
        a_2 ad = appOpenAd;
        // Taken now, so it is shown only once.
        appOpenAd = null;
        ad.b(new j() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Reloading only after dismissal means no new ad is fetched while one is on
                // screen.
                fetchAd();
            }
        });
        ad.d(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        showAdIfAvailable();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
