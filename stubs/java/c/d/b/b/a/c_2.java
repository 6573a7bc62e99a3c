// Stand-in for the ads SDK's ad listener: load events; the methods do nothing by default.
package c.d.b.b.a;

public abstract class c_2 {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(k error) {
    }
}
