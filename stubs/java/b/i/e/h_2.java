// Stand-in for the support library's job intent service: a platform Service that hands each
// started intent to onHandleWork.
package b.i.e;

import android.app.Service;
import android.content.Intent;

public abstract class h_2 extends Service {

    protected abstract void onHandleWork(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onHandleWork(intent);
        return START_NOT_STICKY;
    }
}
