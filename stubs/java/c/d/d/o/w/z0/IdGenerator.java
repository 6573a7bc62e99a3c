// Stand-in for the realtime database push id state: last time and last random digits.
package c.d.d.o.w.z0;

import java.util.Random;

public class IdGenerator {
    public static Random a = new Random();
    public static long b = 0;
    public static int[] c = new int[12];
}
