// Stand-in for the in-app review library's connection to the store app: b(request, source) runs
// the request at once (there is no store to bind to).
package c.d.b.d.a.e;

import c.d.b.d.a.g.n;

public class StoreConnection {

    public void b(i_2 request, n<?> source) {
        request.run();
    }
}
