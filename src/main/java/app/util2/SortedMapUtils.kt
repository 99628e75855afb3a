/*
 * Copies maps into sorted maps ordered numerically by key, using the integer and numeric-string
 * comparators; string keys that are not numbers make sorting throw.
 */
package app.util2

import java.util.SortedMap
import pl.dormevia.api.model.withdrawal.DonationValues

object SortedMapUtils {

  @JvmStatic
  fun sortNumericStringKeys(donationValues: Map<String, String>): SortedMap<String, String> {
    return donationValues.toSortedMap(NumericStringKeyComparator.INSTANCE)
  }

  @JvmStatic
  fun sortDonationValuesByKey(donationValues: Map<Int, DonationValues>): SortedMap<Int, DonationValues> {
    return donationValues.toSortedMap(IntegerKeyComparator.INSTANCE)
  }

}
