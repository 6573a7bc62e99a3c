// Stand-in for the ads SDK's native ad: its text assets and its loaded listener c_2.
package c.d.b.b.a.b0;

public abstract class a_2 {

    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Price. */
    public abstract String d();

    /** Star rating. */
    public abstract Double e();

    /** Store. */
    public abstract String f();

    /** Told when a native ad has loaded. */
    public interface c_2 {
        void onNativeAdLoaded(a_2 ad);
    }
}
