/*
 * Reports any throwable passed to it only by printing its stack trace.
 */
package pl.dormevia.settlements.feature.settlementinsides

object CheckChipinErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
