// Stand-in for the iterator over a snapshot's children: each step is a child snapshot.
package c.d.d.o;

import c.d.d.o.y.i_2;
import c.d.d.o.y.m;
import java.util.Iterator;

public class b_2$a implements Iterator<Object> {
    private final b_2 a;

    public b_2$a(b_2 children) {
        a = children;
    }

    @Override
    public boolean hasNext() {
        return a.b.hasNext();
    }

    @Override
    public Object next() {
        m entry = a.b.next();
        DatabaseReference ref = a.a.b;
        return new c_2(new DatabaseReference(ref.a, ref.b.h(entry.a)), i_2.g(entry.b));
    }
}
