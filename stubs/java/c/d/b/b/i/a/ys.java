// Stand-in for the ads SDK's native loader builder: collects the listeners (the options change nothing here), then b()
// gives the loader. A load with a unit id delivers one test ad on the main thread.
package c.d.b.b.i.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.d.b.b.a.k;

public class ys {

    private final String unitId;
    private z90 nativeListener;
    private vq adListener;

    public ys(String unitId) {
        this.unitId = unitId;
    }

    public void l3(z90 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void T2(ty options) throws RemoteException {
    }

    public void G3(vq listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderClient b() throws RemoteException {
        z90 nativeListener = this.nativeListener;
        vq adListener = this.adListener;
        return request -> new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                if (adListener != null) {
                    adListener.a.onAdFailedToLoad(new k(1, "Invalid ad unit id"));
                }
                return;
            }
            if (nativeListener != null) {
                nativeListener.a.onNativeAdLoaded(new y90("Test ad"));
            }
            if (adListener != null) {
                adListener.a.onAdLoaded();
            }
        });
    }
}
