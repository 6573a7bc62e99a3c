// Stand-in for the ads SDK's request parameters; d is the set of test device ids.
package c.d.b.b.i.a;

import java.util.HashSet;
import java.util.Set;

public class su {

    public final Set<String> d = new HashSet<>();
}
