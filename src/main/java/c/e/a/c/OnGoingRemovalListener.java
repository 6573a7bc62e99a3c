package c.e.a.c;

/**
 * Completion listener of the on-disconnect removal of the own ON_GOING entry: logs an error if
 * there is one, as AvailabilityRemovalListener does.
 */
public class OnGoingRemovalListener extends AvailabilityRemovalListener {

    public static final OnGoingRemovalListener INSTANCE = new OnGoingRemovalListener();
}
