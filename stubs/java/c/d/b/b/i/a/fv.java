// Stand-in for the ads SDK's fallback loader client: it delivers nothing.
package c.d.b.b.i.a;

public class fv implements AdLoaderClient {

    public fv(gv stub) {
    }

    @Override
    public void i1(tu request) {
    }
}
