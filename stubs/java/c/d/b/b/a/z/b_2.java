// Stand-in for the ads SDK's full-screen ad load callback.
package c.d.b.b.a.z;

import c.d.b.b.a.k;

public abstract class b_2 {

    public void onAdLoaded(a_2 ad) {
    }

    public void onAdFailedToLoad(k error) {
    }
}
