/*
 * Error callback for the bill participant query; it ignores every error.
 */
package pl.dormevia.settlements.feature.addexpense

object BillParticipantsErrorHandler : (@ParameterName(name = "err") Throwable) -> Unit {
    override fun invoke(err: Throwable) {}
}
