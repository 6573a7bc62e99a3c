// Stand-in for the ads SDK's mediation adapter creator (no state here).
package c.d.b.b.i.a;

public class w60 {
}
