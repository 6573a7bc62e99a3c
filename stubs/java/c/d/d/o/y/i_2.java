// Stand-in for the realtime database indexed node: a node iterable over its children in key order.
package c.d.d.o.y;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class i_2 implements Iterable<m> {
    public final Node m;

    private i_2(Node node) {
        m = node;
    }

    public static i_2 g(Node node) {
        return new i_2(node);
    }

    @Override
    public Iterator<m> iterator() {
        List<m> entries = new ArrayList<>();
        for (Map.Entry<String, Node> e : m.children.entrySet()) {
            entries.add(new m(ChildKey.d(e.getKey()), e.getValue()));
        }
        return entries.iterator();
    }
}
