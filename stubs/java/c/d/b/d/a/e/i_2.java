// Stand-in for the in-app review library's review-info request: completes its task with a
// ReviewInfo that needs no dialog.
package c.d.b.d.a.e;

import com.google.android.play.core.review.ReviewInfo;

import c.d.b.d.a.g.n;

public class i_2 implements Runnable {

    private final n<ReviewInfo> source;

    public i_2(k service, n<?> errorSource, n<ReviewInfo> source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a.e(new ReviewInfo(null, true));
    }
}
