// Stand-in for the ads SDK's banner view: an empty view that keeps its size, unit id and request.
// There is no network, so nothing is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import c.d.b.b.a.f_2;
import c.d.b.b.a.g_2;

public class AdView extends FrameLayout {

    private g_2 adSize;
    private String adUnitId;
    private f_2 request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a banner: only the request is remembered. */
    public void a(f_2 request) {
        this.request = request;
    }
}
