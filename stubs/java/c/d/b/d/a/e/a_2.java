// Stand-in for the in-app review library's review exception, with its error code.
package c.d.b.d.a.e;

public class a_2 extends Exception {

    public a_2(int errorCode) {
        super("Review error code: " + errorCode);
    }
}
