// Stand-in for the support library's precondition helper: a non-null check.
package b.a0;

public class a_2 {

    public static <T> T J(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }
}
