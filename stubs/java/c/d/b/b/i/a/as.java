// Stand-in for the ads SDK's loader-builder call: d(...) gives a fresh builder for the unit id.
package c.d.b.b.i.a;

import android.content.Context;

public class as {

    private final String unitId;

    public as(fs clientFactory, Context context, String unitId, w60 adapterCreator) {
        this.unitId = unitId;
    }

    public ys d(Context context, boolean remoteOnly) {
        return new ys(unitId);
    }
}
