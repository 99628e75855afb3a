/*
 * Lists the one-off events AddExpenseViewModel sends; AddExpenseActivity.handleSingleEvent reacts
 * to each of them.
 */
package pl.dormevia.settlements.feature.addexpense

import pl.dormevia.core.base.SingleEvent

enum class AddExpenseSingleEvent : SingleEvent {
	ACTION_EDIT_EXPENSE_CLICK,
	ACTION_EXPENSE_SAVED,
	ACTION_ADD_EXPENSE_CLICK,
	ACTION_CHOOSE_PAYER,
	ACTION_CHOOSE_DATE,
	SHOW_SINGLE_DEBT_SETTLED_SUCCESS_MESSAGE
}
