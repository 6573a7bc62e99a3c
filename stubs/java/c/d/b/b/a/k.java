// Stand-in for the ads SDK's load error.
package c.d.b.b.a;

public class k extends a_2 {

    public k(int code, String message) {
        super(code, message);
    }
}
