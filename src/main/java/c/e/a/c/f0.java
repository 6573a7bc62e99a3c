package c.e.a.c;

/**
 * Completion listener of the on-disconnect removal of the own ON_GOING entry: logs an error if
 * there is one, as b0 does.
 */
public class f0 extends b0 {

    public static final f0 a = new f0();
}
