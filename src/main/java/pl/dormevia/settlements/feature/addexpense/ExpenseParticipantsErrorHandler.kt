/*
 * Error callback for the expense participant query; it ignores every error.
 */
package pl.dormevia.settlements.feature.addexpense

object ExpenseParticipantsErrorHandler : (@ParameterName(name = "err") Throwable) -> Unit {
    override fun invoke(err: Throwable) {}
}
