/*
 * Orders Award objects by amount, from smallest to largest, through one shared stateless instance.
 */
package app.chipin;

import java.util.Comparator;

import pl.dormevia.api.model.chipin.Award;

public final class AwardAmountComparator implements Comparator {
    public static final AwardAmountComparator instance = new AwardAmountComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // The raw Comparator casts both arguments, so a non-Award element throws
        // ClassCastException.
        return Integer.compare(((Award) obj).getAmount(), ((Award) obj2).getAmount());
    }
}
