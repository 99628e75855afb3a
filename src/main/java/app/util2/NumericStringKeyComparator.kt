/*
 * Compares string keys by parsed integer value, so "10" follows "9"; non-numeric strings throw.
 */
package app.util2

import java.util.Comparator

class NumericStringKeyComparator : Comparator<Any> {

  companion object {
    val INSTANCE = NumericStringKeyComparator()
  }

  override fun compare(left: Any, right: Any): Int {
    return (left as String).toInt().compareTo((right as String).toInt())
  }

}
