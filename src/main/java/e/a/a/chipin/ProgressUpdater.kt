/*
 * Copies each computed progress value into the matching observable field of ChipinViewModel2, so
 * bound views update when a calculation finishes.
 */
package e.a.a.chipin

import app.util2.ChipinProgressCalculationListener

class ProgressUpdater(val model: ChipinViewModel2) : ChipinProgressCalculationListener {

    override fun onProgressCalculated(balanceRatio: Double, progressPercentage: Float, progressPercentageFormatted: String) {
        model.balanceRatio.set(balanceRatio)
        model.progressText.set(progressPercentageFormatted)
        model.progressPercent.set(progressPercentage)
    }
}
