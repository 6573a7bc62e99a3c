// Stand-in for the push service's log level settings: plain fields, no behaviour.
package c.g;

public class i3 {

    public static int g;
    public static int f_3;
}
