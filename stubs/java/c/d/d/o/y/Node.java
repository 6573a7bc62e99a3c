// Stand-in for the realtime database node: an immutable leaf value or a map of child nodes.
package c.d.d.o.y;

import c.d.d.o.w.Path;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class Node {
    public static final Node EMPTY = new Node(null, new TreeMap<>());
    private final Object value;
    final TreeMap<String, Node> children;

    private Node(Object value, TreeMap<String, Node> children) {
        this.value = value;
        this.children = children;
    }

    public static Node leaf(Object value) {
        return value == null ? EMPTY : new Node(value, new TreeMap<>());
    }

    // The child at a path, the empty node when absent.
    public Node n(Path path) {
        if (path.isEmpty()) {
            return this;
        }
        Node child = n(path.t()).children.get(path.o().o);
        return child == null ? EMPTY : child;
    }

    // A copy of this tree with the node at the path replaced; empty nodes are pruned.
    public Node set(Path path, Node node) {
        if (path.isEmpty()) {
            return node;
        }
        TreeMap<String, Node> siblings = new TreeMap<>(n(path.t()).children);
        if (node.isEmpty()) {
            siblings.remove(path.o().o);
        } else {
            siblings.put(path.o().o, node);
        }
        return set(path.t(), new Node(null, siblings));
    }

    // A leaf value, a Map for a node, null when empty.
    public Object getValue() {
        if (value != null || children.isEmpty()) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, Node> e : children.entrySet()) {
            map.put(e.getKey(), e.getValue().getValue());
        }
        return map;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public int r() {
        return children.size();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Node
                && Objects.equals(value, ((Node) other).value) && children.equals(((Node) other).children);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, children);
    }
}
