/*
 * Holds per-field validation flags for an expense; true marks a broken rule.
 */
package app.addexpense

import pl.dormevia.core.base.BaseVisibleValidationResults

data class AddExpenseValidationResults constructor(
    val title: Boolean,
    val participant: Boolean,
    val amount: Boolean
): BaseVisibleValidationResults()
