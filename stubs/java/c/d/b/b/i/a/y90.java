// Stand-in for the ads SDK's native ad: a test ad with a headline only (a.t()); every other
// asset, the icon c_4 included, is absent.
package c.d.b.b.i.a;

import c.d.b.b.a.b0.a_2;

public class y90 extends a_2 {

    public final NativeAdAssets a;
    public NativeAdImage c_4;

    public y90(String headline) {
        this.a = new NativeAdAssets(headline);
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public Double e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }
}
