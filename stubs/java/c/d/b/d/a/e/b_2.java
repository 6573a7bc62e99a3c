// Stand-in for the in-app review library's review manager type.
package c.d.b.d.a.e;

public interface b_2 {
}
