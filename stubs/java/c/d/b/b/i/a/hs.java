// Stand-in for the ads SDK's client registry: a is the single instance, c its client factory.
package c.d.b.b.i.a;

public class hs {

    public static final hs a = new hs();

    public final fs c = new fs();
}
