// Stand-in for the in-app review library's review info: a() the dialog's intent, b() true when
// no dialog is needed.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {

    private final PendingIntent intent;
    private final boolean noDialog;

    public ReviewInfo(PendingIntent intent, boolean noDialog) {
        this.intent = intent;
        this.noDialog = noDialog;
    }

    public PendingIntent a() {
        return intent;
    }

    public boolean b() {
        return noDialog;
    }
}
