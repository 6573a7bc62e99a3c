// Stand-in for the ads SDK's ad request (built from its builder f_2.a_2; carries nothing here).
package c.d.b.b.a;

public class f_2 {

    public f_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
