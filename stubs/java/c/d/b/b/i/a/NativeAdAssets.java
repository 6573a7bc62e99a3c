// Stand-in for the ads SDK's native ad asset source: t() is the headline.
package c.d.b.b.i.a;

import android.os.RemoteException;

public class NativeAdAssets {

    private final String headline;

    public NativeAdAssets(String headline) {
        this.headline = headline;
    }

    public String t() throws RemoteException {
        return headline;
    }
}
