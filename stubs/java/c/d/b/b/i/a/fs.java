// Stand-in for the ads SDK's client factory (no state here).
package c.d.b.b.i.a;

public class fs {
}
