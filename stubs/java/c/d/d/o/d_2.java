// Stand-in for the realtime database error (the in-memory tree never cancels a listener).
package c.d.d.o;

public class d_2 {
}
