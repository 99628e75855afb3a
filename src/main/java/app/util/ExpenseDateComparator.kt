/*
 * Orders items by dateEnd after casting each to Expense; a null dateEnd sorts first.
 */
package app.util

import java.util.Comparator
import pl.dormevia.settlements.data.model.expense.Expense

class ExpenseDateComparator<T> : Comparator<T> {

  override fun compare(first: T, second: T): Int {
    return compareValues((first as Expense).dateEnd,(second as Expense).dateEnd)
  }

}
