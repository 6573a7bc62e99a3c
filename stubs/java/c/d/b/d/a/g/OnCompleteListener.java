// Stand-in for the in-app review library's task completion listener.
package c.d.b.d.a.g;

public interface OnCompleteListener {
    void a(r task);
}
