// Stand-in for the in-app review library's task source; a is its task.
package c.d.b.d.a.g;

public class n<T> {

    public final r<T> a = new r<>();
}
