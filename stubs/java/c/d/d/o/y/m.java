// Stand-in for the realtime database named node: a key and its node.
package c.d.d.o.y;

public class m {
    public final ChildKey a;
    public final Node b;

    public m(ChildKey key, Node node) {
        a = key;
        b = node;
    }
}
