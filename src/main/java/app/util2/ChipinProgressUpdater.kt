/*
 * Computes the ratio of balance to targetSum, moves every non-null guideline to its bar position,
 * and reports ratio, position and percentage text to the listener.
 */
package app.util2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import java.util.Locale
import pl.dormevia.api.model.chipin.ChipinData

object ChipinProgressUpdater {

  @JvmStatic
  fun updateProgressBars(chipin: ChipinData, progressGuideline: Array<Guideline?>, onChipinProgressCalculationListener: ChipinProgressCalculationListener) {
    // Ratio of balance to targetSum; a zero or missing target gives 0.0.
    val progress = if (chipin.targetSum != null && chipin.targetSum != 0) chipin.balance!! / chipin.targetSum!! else 0.0
    val percentage = String.format(Locale.getDefault(), "%.0f%%", 100 * progress)
    // Below 1 the position is the ratio itself, exactly 1 gives 0, and above 1 only the fractional
    // part remains, so 2.3 gives about 0.3.
    val progressTick = if (progress < 1.0) {
      1.0 * progress
    } else if (progress == 1.0) {
      0.0
    } else {
      progress - (progress / 1.toFloat()).toInt()
    }
    for (guideline in progressGuideline) {
      if (guideline != null) {
        (guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent = progressTick.toFloat()
        // Reassigning layoutParams makes the guideline apply the changed guidePercent.
        guideline.layoutParams = guideline.layoutParams
      }
    }
    onChipinProgressCalculationListener.onProgressCalculated(progress, progressTick.toFloat(), percentage)
  }

}
