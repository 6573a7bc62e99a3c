// Stand-in for the ads SDK's video options (built from r.a_2; a = start muted).
package c.d.b.b.a;

public class r {

    public final boolean startMuted;

    public r(a_2 builder) {
        this.startMuted = builder.a;
    }

    /** The options builder. */
    public static class a_2 {
        public boolean a = true;
    }
}
