// Stand-in for the realtime database completion listener.
package c.d.d.o;

public interface CompletionListener {
    void onComplete(d_2 error, DatabaseReference ref);
}
