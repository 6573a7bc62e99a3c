// Stand-in for the ads SDK's ad size; g is the standard banner.
package c.d.b.b.a;

public class g_2 {

    public static final g_2 g = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
