// Stand-in for the ads SDK's loader client interface: i1 sends a load request.
package c.d.b.b.i.a;

import android.os.RemoteException;

public interface AdLoaderClient {
    void i1(tu request) throws RemoteException;
}
