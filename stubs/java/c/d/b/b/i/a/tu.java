// Stand-in for the ads SDK's native ad request, made from its parameters.
package c.d.b.b.i.a;

public class tu {

    public final su params;

    public tu(su params) {
        this.params = params;
    }
}
