/*
 * Hosts the screen for adding or editing an expense in a settlement, reading the settlement and an
 * optional expense from the launching intent and loading them into AddExpenseViewModel. The view
 * model emits single events, and handleSingleEvent turns them into actions: finishing, logging
 * analytics, opening ChoiceActivity to pick the payer, or showing a date picker. The picked payer
 * comes back through onActivityResult under request code 103 and is written straight into the
 * mutable AddExpenseState. After any state change, invalidateOptionsMenu makes onCreateOptionsMenu
 * pick the add, edit or save menu from that same state.
 */
package pl.dormevia.settlements.feature.addexpense

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import app.settlements.databinding.ActivityAddExpenseBinding
import app.addexpense.AddExpenseDateListener
import app.addexpense.AddExpenseValidator
import java.io.Serializable
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaActivity
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.core.base.Validator
import pl.dormevia.core.util.AnalyticsManager
import pl.dormevia.settlements.data.model.Choice
import pl.dormevia.settlements.data.model.SettlementsAnalyticsEvent
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.feature.addexpense.AddExpenseSingleEvent.ACTION_ADD_EXPENSE_CLICK
import pl.dormevia.settlements.feature.addexpense.AddExpenseSingleEvent.ACTION_CHOOSE_DATE
import pl.dormevia.settlements.feature.addexpense.AddExpenseSingleEvent.ACTION_CHOOSE_PAYER
import pl.dormevia.settlements.feature.addexpense.AddExpenseSingleEvent.ACTION_EDIT_EXPENSE_CLICK
import pl.dormevia.settlements.feature.addexpense.AddExpenseSingleEvent.ACTION_EXPENSE_SAVED
import pl.dormevia.settlements.feature.addexpense.AddExpenseSingleEvent.SHOW_SINGLE_DEBT_SETTLED_SUCCESS_MESSAGE
import pl.dormevia.settlements.feature.choice.ChoiceActivity
import pl.dormevia.settlements.util.SettlementHelper
import pl.dormevia.settlements.util.SettlementsHawkManager

class AddExpenseActivity : BaseDormeviaActivity<ActivityAddExpenseBinding, AddExpenseViewModel>() {

	companion object {
		/**
		 * Lets code outside the activity reach its view model.
		 */
		fun obtainViewModel(activity: AddExpenseActivity): AddExpenseViewModel = activity.viewModel
	}

	override val validator: Validator
		get() = validatorLazy.value

	/**
	 * Built once, on the first read of validator; every later read returns the same
	 * AddExpenseValidator bound to this activity and its view model.
	 */
	private val validatorLazy : Lazy<AddExpenseValidator> = lazy {
		AddExpenseValidator(viewModel, this)
	}

	// Tapping outside the focused EditText clears its focus and hides the keyboard.
	override fun dispatchTouchEvent(event: MotionEvent): Boolean {
		if (event.action == MotionEvent.ACTION_DOWN) {
			val v = currentFocus
			if (v is EditText) {
				val outRect = Rect()
				v.getGlobalVisibleRect(outRect)
				// rawX and rawY are screen coordinates, the same space getGlobalVisibleRect fills,
				// so the hit test compares like with like.
				if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
					v.clearFocus()
					val imm = getSystemService(INPUT_METHOD_SERVICE)
							as InputMethodManager
					imm.hideSoftInputFromWindow(v.windowToken, 0)
				}
			}
		}
		// The event is always passed on, so the tap still reaches the view under it after focus is
		// cleared.
		return super.dispatchTouchEvent(event)
	}

	override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
		// The base class handles every event first; the cases below only add screen-specific
		// behaviour.
		super.handleSingleEvent(singleEvent, message)
		when {
			singleEvent == ACTION_ADD_EXPENSE_CLICK -> {
				// Finishes without logging, unlike ACTION_EXPENSE_SAVED below, which logs
				// EXPENSE_ADDED first.
				finishActivitySuccess()
			}
			singleEvent == ACTION_EDIT_EXPENSE_CLICK -> {
				// Rebuilds the menu so onCreateOptionsMenu can switch from the edit menu to a save
				// menu.
				invalidateOptionsMenu()
			}
			singleEvent == ACTION_EXPENSE_SAVED -> {
				AnalyticsManager.instance(application)
						.logEvent(
								SettlementsHawkManager.INSTANCE,
								SettlementsAnalyticsEvent.EXPENSE_ADDED
						)
				finishActivitySuccess()
			}
			singleEvent == ACTION_CHOOSE_PAYER -> {
				val bundle = Bundle()
				val choices = ArrayList<Choice>()
				// One Choice is built per available participant, tagged with the Participant class
				// name so onActivityResult can reject results of any other kind.
				val participantsIds = (viewModel.state.value as AddExpenseState)
						.availableParticipants
						.map {
							it.participant
						}
				val ids = participantsIds.map {
							Choice(
									it.id,
									SettlementHelper.getParticipantName(this, it),
									it.email,
									Participant::class.java.simpleName
							)
						}.toList()
				choices.addAll(ids)
				bundle.putParcelableArrayList(
						"ChoiceActivity::CHOICE_LIST_EXTRA",
						choices
				)

				// The current payer is sent as the old choice.
				val paidByParticipantData: Participant = (viewModel.state.value as AddExpenseState)
						.paidByParticipant
				val paidByParticipant = Choice(
						paidByParticipantData.id,
						SettlementHelper.getParticipantName(this, paidByParticipantData),
						paidByParticipantData.email,
						Participant::class.java.simpleName
				)
				bundle.putParcelable("ChoiceActivity::OLD_CHOICE_ID_EXTRA", paidByParticipant)

				val choiceIntent = Intent(
					this,
					ChoiceActivity::class.java
				)
				choiceIntent.putExtras(bundle)
				// If a ChoiceActivity is already in the task, it is brought to the front instead
				// of a new one being started.
				choiceIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

				// Request code 103 is the one onActivityResult matches to apply the chosen payer.
				startActivityForResult(choiceIntent, 103)
				overridePendingTransition(R.anim.right_in, R.anim.left_out)
			}
			singleEvent == ACTION_CHOOSE_DATE -> {
				// The picker opens on today's local date.
				val calendar = GregorianCalendar()
				val dateListener = AddExpenseDateListener(this)
				val year = calendar.get(Calendar.YEAR)
				val month = calendar.get(Calendar.MONTH)
				val day = calendar.get(Calendar.DAY_OF_MONTH)
				val dialog = DatePickerDialog(this, dateListener, year, month, day)
				dialog.show()

				val picker = dialog.datePicker
				val systemResources = dialog.context.resources
				// The header is looked up by its platform id; if it is not found, headerView is
				// null and the header keeps its default background.
				val headerId = systemResources.getIdentifier("date_picker_header", "id", "android")
				val headerView = picker.findViewById<LinearLayout>(headerId)
				headerView?.setBackgroundResource(R.drawable.settlements_background_loose)
			}
			singleEvent == SHOW_SINGLE_DEBT_SETTLED_SUCCESS_MESSAGE -> {
				showSuccessMessage(getString(R.string.single_debt_settled_success))
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Cancelled or failed results change nothing, not even the menu.
		if (resultCode != Activity.RESULT_OK) {
			return
		}
		when(requestCode) {
			103 -> {
				// The chosen payer is applied from the root view's message queue.
				binding.root.post {
					val choice: Choice? = data?.getParcelableExtra("ChoiceActivity::CHOSEN_EXTRA")
					// Only a non-null choice of Participant type changes the state; the menu is
					// refreshed either way.
					if (choice != null && choice.className == Participant::class.java.simpleName) {
						val chosen = choice.id
						val state = viewModel.state.value as AddExpenseState

						// first requires the current payer to be among the checked participants
						// and throws NoSuchElementException otherwise.
						val currentlyPaidBy = state.checkedExpenseParticipants.first {
							it.participant.id == state.paidByParticipant.id
						}
						if (state.checkedExpenseParticipants.contains(currentlyPaidBy)) {
							state.checkedExpenseParticipants.remove(currentlyPaidBy)
						}

						// The chosen id must match an available participant, or first throws.
						val paidByNoLongerBefore = state.availableParticipants.first {
							it.participant.id == chosen
						}

						state.paidByParticipant = paidByNoLongerBefore.participant

						// The new payer is added to the checked participants only if not already
						// there, so it is never listed twice.
						if (state.checkedExpenseParticipants.contains(paidByNoLongerBefore).not()) {
							state.checkedExpenseParticipants.add(paidByNoLongerBefore)
						}

						// The outgoing payer's borrowed share is reset to the per-user amount and
						// its returned amount to zero; the new payer gets the same borrowed share.
						currentlyPaidBy.borrowed = state.calculateAmountPerUser()
						currentlyPaidBy.returned = 0f

						paidByNoLongerBefore.borrowed = state.calculateAmountPerUser()
						// The list is reordered in place with clear and addAll, so anything
						// holding this list instance sees the new order.
						val results = viewModel.orderParticipants(state.availableParticipants)
						state.availableParticipants.clear()
						state.availableParticipants.addAll(results)
					}
					invalidateOptionsMenu()
				}
			}
		}
	}

	override fun onCreate(savedInstanceBundle: Bundle?) {
		super.onCreate(savedInstanceBundle)
		// The settlement extra is required and the double-bang throws if it is missing; its key
		// has one colon while the expense key has two, and each must match the key the caller
		// used.
		val settlement = intent.extras!!.getParcelable<Settlement>("AddExpenseActivity:SETTLEMENT_ITEM_EXTRA")!!
		val expense = intent.getParcelableExtra<Expense>("AddExpenseActivity::EXPENSE_ITEM_EXTRA")
		val viewModel = viewModel
		// With an expense, it is shown for editing but not yet in edit mode; without one, a new
		// expense starts directly in edit mode.
		if (expense != null) {
			viewModel.loadSettlementAndExpense(settlement, expense)
			(viewModel.state.value as AddExpenseState).isEditionAllowed = true
		} else {
			viewModel.loadSettlementAndExpense(settlement, null)
			(viewModel.state.value as AddExpenseState).isEditionAllowed = true
			(viewModel.state.value as AddExpenseState).isInEditMode = true
		}
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		val state = viewModel.state.value as AddExpenseState
		// An existing expense shows the edit menu outside edit mode, the save menu when valid and
		// changed, and a greyed save otherwise; for example a valid but unchanged edit gets
		// menu_save_greyed_out. A new expense gets the add menu only when valid.
		val menuId = when {
			state.expenseToEdit != null ->
				when {
					state.isInEditMode.not() -> R.menu.menu_edit
					state.isValidationPositive && state.hasChangeOccurred -> R.menu.menu_save
					else -> R.menu.menu_save_greyed_out
				}
			state.isValidationPositive -> R.menu.menu_add
			else -> R.menu.menu_add_greyed_out
		}
		menuInflater.inflate(menuId, menu)
		return super.onCreateOptionsMenu(menu)
	}

}
