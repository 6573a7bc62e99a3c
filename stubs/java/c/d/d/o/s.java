// Stand-in for the realtime database value listener.
package c.d.d.o;

public interface s {
    void onDataChange(c_2 snapshot);

    void onCancelled(d_2 error);
}
