/*
 * Compares two Int keys numerically; any other type fails the cast.
 */
package app.util2

import java.util.Comparator

class IntegerKeyComparator : Comparator<Any> {

  companion object {
    val INSTANCE = IntegerKeyComparator()
  }

  override fun compare(left: Any, right: Any): Int {
    return (left as Int).compareTo(right as Int)
  }
}
