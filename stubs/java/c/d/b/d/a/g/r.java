// Stand-in for the in-app review library's task: completes once, with a result (e) or an
// exception (d); a(listener) runs the listener now when done, else when it completes.
package c.d.b.d.a.g;

import java.util.ArrayList;
import java.util.List;

public class r<T> {

    private final List<OnCompleteListener> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public void e(T result) {
        complete(result, null);
    }

    public void d(Exception error) {
        complete(null, error);
    }

    private void complete(T result, Exception error) {
        List<OnCompleteListener> listeners;
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            this.result = result;
            this.error = error;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (OnCompleteListener listener : listeners) {
            listener.a(this);
        }
    }

    public void a(OnCompleteListener listener) {
        synchronized (this) {
            if (!done) {
                waiting.add(listener);
                return;
            }
        }
        listener.a(this);
    }

    /** True when the task completed with a result. */
    public synchronized boolean c() {
        return done && error == null;
    }

    public synchronized T b() {
        return result;
    }
}
