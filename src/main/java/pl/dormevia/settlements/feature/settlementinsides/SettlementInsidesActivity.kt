/*
 * Drives the screen for one settlement: onCreate reads the Settlement from the launching intent,
 * hands it to the view model, and wires the header and scroll-up animations to the participants
 * list. handleSingleEvent turns view-model events into navigation by packing the current state
 * into Bundle extras. Launches that expect a result carry request codes, and onActivityResult maps
 * each OK result to a ResultRefreshTask posted on the root view, which reloads expenses or the
 * settlement. onResume re-queries the latest chosen expense and the settlement's chipin, and uses
 * the shared summaryPending flag together with the view-model flags calculatingSummary and
 * singleItemLoading to avoid starting overlapping loads.
 */
package pl.dormevia.settlements.feature.settlementinsides

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import app.settlements.databinding.SettlementInsidesActivityBinding
import app.settlements.factory.settlementinsides.HeaderScrollController
import app.settlements.factory.settlementinsides.HideScrollUpAnimationListener
import app.settlements.factory.settlementinsides.ListFreezeAnimationListener
import app.settlements.factory.settlementinsides.ShowScrollUpAnimationListener
import app.settlements.factory.settlementinsides.TopOverScrollRunnable
import app.util.ActivityDialogDepository
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaActivity
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.util.DialogDepository
import pl.dormevia.core.util.DimenUtil
import pl.dormevia.core.util.ExtendableHeightRecyclerViewScrollListener
import pl.dormevia.core.util.OverScrollDirection
import pl.dormevia.core.util.OverScrollLinearLayoutManager
import pl.dormevia.core.util.ResizeAnimation
import pl.dormevia.settlements.data.model.DebtSummary
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.specification.expense.ExpenseByIdsSpecification
import pl.dormevia.settlements.data.specification.settlement.SettlementByIdSpecification
import pl.dormevia.settlements.data.specification.settlementchipin.ChipinBySettlementIdSpecification
import pl.dormevia.settlements.feature.addexpense.AddExpenseActivity
import pl.dormevia.settlements.feature.addsettlement.AddSettlementActivity
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationActivity
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementActivity
import pl.dormevia.settlements.feature.mysettlementsummary.MySettlementSummaryActivity
import unnamed.DeleteExpenseListener
import java.io.Serializable

/**
 * Binds SettlementInsidesActivityBinding to SettlementInsidesViewModel through the base activity,
 * which supplies binding, viewModel and the dispatch into handleSingleEvent.
 */
class SettlementInsidesActivity :
    BaseDormeviaActivity<SettlementInsidesActivityBinding, SettlementInsidesViewModel>() {

    companion object {
        private const val defaultCode = 0

        /**
         * Gives helper classes that only hold the activity a way to reach the view model the base
         * class created for it.
         */
        fun getViewModelOf(activity: SettlementInsidesActivity): SettlementInsidesViewModel = activity.viewModel
    }

    /**
     * Built on first use and tied to this activity, so dialog calls reach this activity's window.
     */
    override val dialogDepository: DialogDepository by lazy {
        ActivityDialogDepository(this)
    }

    /**
     * Set when a summary screen is opened. It is cleared either by request code 120 returning
     * RESULT_OK, or by onResume once it starts a recalculation. Android delivers onActivityResult
     * before onResume, so an OK result clears the flag first and the refresh goes through
     * ResultRefreshTask action 2 instead.
     */
    private var summaryPending: Boolean = false

    /**
     * Lazy because it reads binding, which must not be touched before the base onCreate has run;
     * onCreate first reads it right after super.onCreate.
     */
    val summaryAnimator: HeaderScrollController by lazy {
        HeaderScrollController(
            binding.root,
            binding.containerLayout,
            binding.participantsList,
            binding.avatarImage
        )
    }

    /**
     * The base handling runs first; the event is then matched by identity against
     * SettlementInsidesSingleEvent constants, and unmatched events do nothing here.
     */
    override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        super.handleSingleEvent(singleEvent, message)
        if (singleEvent === SettlementInsidesSingleEvent.ACTION_CREATE_CHIPIN) {
            // The loading dialog goes up before the debts are fetched, and the state is read
            // inside the callback so the extras carry the freshly retrieved debts.
            dialogDepository.showLoadingDialog()
            viewModel.retrieveDebts(false) {
                val extras = Bundle().apply {
                    // Four-argument form with false and the "they owe me" side; unlike the summary
                    // events below, no settlement id is passed.
                    putParcelable(
                        "CreateChipinFromSettlementActivity:DEBT_SUMMARY_EXTRA",
                        DebtSummary(
                            false,
                            viewModel.state.value.theyOweMeParticipants,
                            viewModel.state.value.othersDebt,
                            viewModel.state.value.currentSettlement.currency
                        )
                    )
                    putParcelable(
                        "CreateChipinFromSettlementActivity:SETTLEMENT_ITEM_EXTRA",
                        viewModel.state.value.currentSettlement
                    )
                }
                val intent = Intent(
                    this,
                    CreateChipinFromSettlementActivity::class.java
                ).apply {
                    putExtras(extras)
                    // Assigning flags replaces any existing flags; REORDER_TO_FRONT brings an
                    // existing instance of the target in this task forward instead of stacking a
                    // new one.
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                startActivity(intent)
            }
        } else if (singleEvent === SettlementInsidesSingleEvent.ACTION_OPEN_YOU_CHIPIN) {
            val extras = Bundle().apply {
                val participants = ArrayList<Parcelable>()
                // relatedChipin must be non-null when this event arrives, or the !! throws. Each
                // entry's wrapped participant is copied into a plain Parcelable list for the
                // extra.
                for (participant in viewModel.state.value.relatedChipin!!.participants) {
                    participants.add(participant.participant)
                }
                putParcelableArrayList(
                    "ChipinCreatedConfirmationActivity:PARTICIPANTS_EXTRA",
                    participants
                )
                putParcelable(
                    "ChipinCreatedConfirmationActivity:CHIPIN_EXTRA",
                    viewModel.state.value.relatedChipin?.chipin
                )
            }
            val intent = Intent(
                this,
                ChipinCreatedConfirmationActivity::class.java
            ).apply {
                putExtras(extras)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            startActivity(intent)
        } else if (singleEvent === SettlementInsidesSingleEvent.ACTION_ADD_EXPENSE) {
            val extras = Bundle().apply {
                putParcelable(
                    "AddExpenseActivity:SETTLEMENT_ITEM_EXTRA",
                    viewModel.state.value.currentSettlement
                )
            }
            val intent = Intent(
                this,
                AddExpenseActivity::class.java
            ).apply {
                putExtras(extras)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            // Request code 111 comes back through onActivityResult as ResultRefreshTask action 0,
            // which reloads the expenses. The transition override must follow the start call to
            // apply to it.
            startActivityForResult(intent, 111)
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
        } else if (singleEvent === SettlementInsidesSingleEvent.ACTION_OPEN_EXPENSE) {
            val extras = Bundle().apply {
                putParcelable(
                    "AddExpenseActivity:SETTLEMENT_ITEM_EXTRA",
                    viewModel.state.value.currentSettlement
                )
                // Extra keys are plain strings that must match what the receiving activity reads,
                // character for character.
                putParcelable(
                    "AddExpenseActivity::EXPENSE_ITEM_EXTRA",
                    viewModel.state.value.latestChosenExpense
                )
            }
            val intent = Intent(
                this,
                AddExpenseActivity::class.java
            ).apply {
                putExtras(extras)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            // Code 110 has no branch in onActivityResult. After this screen closes, the refresh
            // happens in onResume instead, where a non-null latestChosenExpense triggers a reload
            // of that single expense.
            startActivityForResult(intent, 110)
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
        } else if (singleEvent === SettlementInsidesSingleEvent.ACTION_EDIT_SETTLEMENT) {
            val extras = Bundle().apply {
                putParcelable(
                    "AddSettlementActivity:SETTLEMENT_ITEM_EXTRA",
                    viewModel.state.value.currentSettlement
                )
            }
            val intent = Intent(
                this,
                AddSettlementActivity::class.java
            ).apply {
                putExtras(extras)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            // Code 556 maps to ResultRefreshTask action 1, which reloads the settlement itself by
            // id.
            startActivityForResult(intent, 556)
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
        } else if (singleEvent === SettlementInsidesSingleEvent.ACTION_DELETE_DIALOG) {
            // The two listeners differ only in their first argument; both receive this activity.
            val yesListener = DeleteExpenseListener(0, this)
            val noListener = DeleteExpenseListener(1, this)
            // Strings are resolved through the depository's activity, which must be set here or
            // the !! throws.
            val title = dialogDepository.activity!!.getString(R.string.delete_expense)
            val message = dialogDepository.activity!!.getString(R.string.delete_expense_info)
            val button = dialogDepository.activity!!.getString(R.string.delete)
            dialogDepository.showBiDialog(
                title,
                message,
                button,
                yesListener,
                noListener
            )
        } else if (singleEvent === SettlementInsidesSingleEvent.ACTION_SHOW_SUMMARY) {
            // The event is handed to the header controller, which drives the header animations
            // built in onCreate.
            summaryAnimator.handleScrollUp()
        } else if (singleEvent === SettlementInsidesSingleEvent.ACTION_OPEN_SUMMARY_I_OWE_THEM) {
            // Set before launching so onResume can recalculate if the summary screen returns
            // without RESULT_OK.
            summaryPending = true
            val extras = Bundle().apply {
                putParcelable(
                    "MySettlementSummaryActivity::DEBT_SUMMARY_EXTRA",
                    DebtSummary(
                        true,
                        viewModel.state.value.iOweThemParticipants,
                        viewModel.state.value.myDebt,
                        viewModel.state.value.currentSettlement.currency,
                        viewModel.state.value.currentSettlement.id
                    )
                )
            }
            val intent = Intent(
                this,
                MySettlementSummaryActivity::class.java
            ).apply {
                putExtras(extras)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            // Both summary variants share request code 120, so onActivityResult treats them the
            // same.
            startActivityForResult(intent, 120)
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
        } else if (singleEvent === SettlementInsidesSingleEvent.ACTION_OPEN_SUMMARY_THEY_OWE_ME) {
            summaryPending = true
            val extras = Bundle().apply {
                putParcelable(
                    "MySettlementSummaryActivity::DEBT_SUMMARY_EXTRA",
                    DebtSummary(
                        false,
                        viewModel.state.value.theyOweMeParticipants,
                        viewModel.state.value.othersDebt,
                        viewModel.state.value.currentSettlement.currency,
                        viewModel.state.value.currentSettlement.id
                    )
                )
            }
            val intent = Intent(
                this,
                MySettlementSummaryActivity::class.java
            ).apply {
                putExtras(extras)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            startActivityForResult(intent, 120)
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }
    }

    /**
     * Any result other than RESULT_OK is ignored. OK results map request code 677 to action 3, 111
     * to 0, 120 to 2 and 556 to 1; other codes, such as 110, do nothing. Posting defers each
     * reload to a later pass of the main thread's queue rather than running it inside the result
     * callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            677 -> {
                //refresh data
                binding.root.post(ResultRefreshTask(3, this))
            }

            111 -> {
                //refresh data
                binding.root.post(ResultRefreshTask(0, this))
            }

            120 -> {
                //refresh data
                summaryPending = false
                binding.root.post(ResultRefreshTask(2, this))
            }

            556 -> {
                //refresh data
                binding.root.post(ResultRefreshTask(1, this))
            }
        }
    }

    /**
     * super.onCreate runs first because everything below reads binding and viewModel. The
     * settlement is handed to the view model last, after the views are wired.
     */
    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        summaryAnimator.apply {
            // With UNSPECIFIED as the spec, measuredHeight is the header's unconstrained height.
            // That height is kept as savedOffset, and the scroll-up offset is 32 dp converted to
            // pixels.
            headerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            savedOffset = headerView.measuredHeight
            savedPosition = DimenUtil.dpToPx(32f)
            // Each hide/show pair passes the same two values in swapped order. All four animations
            // last 250 ms, and each listener gets the same 250 value; the header show animation
            // has no listener.
            hideHeaderAnim = ResizeAnimation(headerView, 0, savedOffset).apply {
                duration = 250L
                setAnimationListener(ListFreezeAnimationListener(summaryAnimator, 250))
            }
            showHeaderAnim = ResizeAnimation(headerView, savedOffset, 0).apply {
                duration = 250L
            }
            hideScrollUpAnim = ResizeAnimation(scrollUpView, 0, savedPosition).apply {
                duration = 250L
                setAnimationListener(HideScrollUpAnimationListener(summaryAnimator, 250))
            }
            showScrollUpAnim = ResizeAnimation(scrollUpView, savedPosition, 0).apply {
                duration = 250L
                setAnimationListener(ShowScrollUpAnimationListener(summaryAnimator, 250))
            }
            // The listener reports scroll direction to a handler bound to this controller. The
            // field is nullable, hence the !! when it is registered on the list.
            scrollListener = ExtendableHeightRecyclerViewScrollListener(
                InitScrollDirectionHandler(this@apply)
            )
            listView.addOnScrollListener(scrollListener!!)
        }
        // On over-scroll, the direction is posted as a TopOverScrollRunnable, so it is handled
        // after the layout manager's callback returns rather than inside it.
        binding.participantsList.layoutManager =
            OverScrollLinearLayoutManager(this) { overScrollReason: OverScrollDirection ->
                binding.participantsList.post(
                    TopOverScrollRunnable(
                        this,
                        overScrollReason
                    )
                )
            }
        // The untyped getParcelableExtra is deprecated on newer APIs. The !! makes the activity
        // crash if it is started without this extra.
        @Suppress("DEPRECATION")
        val settlement: Settlement =
            intent.getParcelableExtra("SettlementInsidesActivity:SETTLEMENT_ITEM_EXTRA")!!
        viewModel.setSettlement(settlement)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated before calling super, and super's result decides whether it is
        // shown.
        menuInflater.inflate(R.menu.menu_settlement_insides, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.state.value.latestChosenExpense != null) {
            // Runs only when neither a single-item load nor a summary calculation is in progress.
            // Both flags and the loading id are set before the query, so a repeated onResume while
            // the query runs does not issue a duplicate.
            if (viewModel.singleItemLoading == false && viewModel.state.value.calculatingSummary == false) {
                viewModel.singleItemLoading = true
                viewModel.state.value.calculatingSummary = true
                val id: String = viewModel.state.value.latestChosenExpense!!.id
                viewModel.state.value.singleItemLoadingId = id
                val spec = ExpenseByIdsSpecification(
                    id,
                    viewModel.state.value.currentSettlement.id
                )
                val op = DataSpecificationOperation(
                    spec,
                    LatestChosenExpenseHandler(viewModel, id),
                    LatestChosenExpenseErrorHandler(viewModel),
                    false
                )
                viewModel.expensesRepository.query(op, viewModel.operationExecutor)
            }
        }
        // The chipin check runs on every resume, whatever the other flags say; checkingChipin is
        // raised before the query is sent.
        viewModel.state.value.checkingChipin = true
        val spec = ChipinBySettlementIdSpecification(
            viewModel.state.value.currentSettlement.id
        )
        val op = DataSpecificationOperation(
            spec,
            CheckChipinHandler(viewModel),
            CheckChipinErrorHandler,
            false
        )
        viewModel.settlementChipinRepository.query(op, viewModel.operationExecutor)

        // One-shot recalculation after a summary screen returns without RESULT_OK. If no expense
        // reload is running, calculatingSummary is raised, expenses are re-read and summaryPending
        // drops to false. If the expense branch above has just started, calculatingSummary is
        // already true, so this is skipped and the flag waits for a later resume.
        if (summaryPending && !viewModel.state.value.calculatingSummary && !viewModel.singleItemLoading) {
            viewModel.state.value.calculatingSummary = true
            val settlement: Settlement = viewModel.state.value.currentSettlement
            viewModel.retrieveExpenses(settlement)
            summaryPending = false
        }
    }

    // Reloads data after a successful activity result; action selects what to reload.
    internal class ResultRefreshTask(
        private val action: Int,
        private val activity: SettlementInsidesActivity
    ) : Runnable {
        /**
         * Nested rather than inner, so it reaches the view model only through the activity it was
         * given.
         */
        override fun run() {
            when (action) {
                // Action 0 reloads expenses without raising calculatingSummary, unlike actions 2
                // and 3.
                0 -> {
                    val settlement: Settlement = activity.viewModel.state.value.currentSettlement
                    activity.viewModel.retrieveExpenses(settlement)
                }

                1 -> {
                    val viewModel = activity.viewModel
                    // Action 1 reloads the settlement itself by id; the result goes to
                    // SettlementLoadedHandler with the view model.
                    val spec = SettlementByIdSpecification(
                        viewModel.state.value.currentSettlement.id
                    )
                    val op = DataSpecificationOperation(
                        spec,
                        SettlementLoadedHandler(viewModel),
                        SettlementLoadErrorHandler,
                        true
                    )
                    viewModel.settlementsRepository.query(op, viewModel.operationExecutor)
                }

                2 -> {
                    // Actions 2 and 3 behave the same: they raise calculatingSummary before
                    // reloading expenses, which blocks onResume from starting its own summary pass
                    // meanwhile.
                    activity.viewModel.state.value.calculatingSummary = true
                    val settlement: Settlement = activity.viewModel.state.value.currentSettlement
                    activity.viewModel.retrieveExpenses(settlement)
                }

                3 -> {
                    activity.viewModel.state.value.calculatingSummary = true
                    val settlement: Settlement = activity.viewModel.state.value.currentSettlement
                    activity.viewModel.retrieveExpenses(settlement)
                }

                else -> throw NullPointerException()
            }
        }
    }
}
