// Stand-in for the ads SDK's full-screen content callback; the methods do nothing by default.
package c.d.b.b.a;

public abstract class j {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
