// Stand-in for the realtime database single-read listener: removes itself, then hands the value on.
package c.d.d.o;

public class o implements s {
    private final q a;
    private final s b;

    public o(q query, s listener) {
        a = query;
        b = listener;
    }

    @Override
    public void onDataChange(c_2 snapshot) {
        a.d(this);
        b.onDataChange(snapshot);
    }

    @Override
    public void onCancelled(d_2 error) {
        a.d(this);
        b.onCancelled(error);
    }
}
