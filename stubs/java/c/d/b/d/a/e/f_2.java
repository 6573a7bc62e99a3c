// Stand-in for the in-app review library's result receiver of the review dialog: any result
// completes the task of its source.
package c.d.b.d.a.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.d.b.d.a.g.n;

public class f_2 extends ResultReceiver {

    private final n<?> source;

    public f_2(Handler handler, n<?> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.e(null);
    }
}
