// Stand-in for the support library's local broadcast manager: in-process broadcasts delivered on
// the main thread.
package b.t.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public class Broadcasts {

    private static Broadcasts instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Receiver to its records. Callers lock on this map when they change either map. */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> d = new HashMap<>();
    /** Action to the records listening for it. */
    public final HashMap<String, ArrayList<ReceiverRecord>> e = new HashMap<>();

    private Broadcasts(Context context) {
        this.context = context;
    }

    public static synchronized Broadcasts a(Context context) {
        if (instance == null) {
            instance = new Broadcasts(context.getApplicationContext());
        }
        return instance;
    }

    public boolean b(Intent intent) {
        ArrayList<ReceiverRecord> matched = new ArrayList<>();
        synchronized (d) {
            ArrayList<ReceiverRecord> records = e.get(intent.getAction());
            if (records != null) {
                String type = intent.resolveTypeIfNeeded(context.getContentResolver());
                for (ReceiverRecord record : records) {
                    int match = record.filter.match(intent.getAction(), type, intent.getScheme(),
                            intent.getData(), intent.getCategories(), "Broadcasts");
                    if (match >= 0) {
                        matched.add(record);
                    }
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        handler.post(() -> {
            for (ReceiverRecord record : matched) {
                record.receiver.onReceive(context, intent);
            }
        });
        return true;
    }

    public void c(BroadcastReceiver receiver) {
        synchronized (d) {
            ArrayList<ReceiverRecord> records = d.remove(receiver);
            if (records == null) {
                return;
            }
            for (ReceiverRecord record : records) {
                for (int i = 0; i < record.filter.countActions(); i++) {
                    String action = record.filter.getAction(i);
                    ArrayList<ReceiverRecord> actionRecords = e.get(action);
                    if (actionRecords != null) {
                        actionRecords.remove(record);
                        if (actionRecords.isEmpty()) {
                            e.remove(action);
                        }
                    }
                }
            }
        }
    }

    public static class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
