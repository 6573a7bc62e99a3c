// Stand-in for the ads SDK's empty fallback loader stub (no state here).
package c.d.b.b.i.a;

public class gv {
}
