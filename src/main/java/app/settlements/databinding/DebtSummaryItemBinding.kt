/*
 * Binds one row of a debt summary list. It shows the participant's initials, avatar tint,
 * formatted amount, name and email, the currency symbol taken from the view model state, and a
 * left swipe that is enabled only while the debt is unpaid. It takes two variables,
 * itemParticipant (bit 4) and viewModel (bit 8), and observes the state LiveData (bit 2) and its
 * value (bits 1, 16 and 32), while bit 64 means invalidate everything. executeBindings checks each
 * group of views against a mask of these bits and adds bits 128 and above for its own use, so that
 * edit mode is read only when the email is present. A click on the row builds a settle-debt
 * operation and hands it to the view model's repository.
 */
package app.settlements.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.callbacks.IndexedClickListener
import com.daimajia.swipe.SwipeLayout
import pl.dormevia.R
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.settlements.data.model.Currency
import pl.dormevia.settlements.data.model.DebtSummary
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.specification.debtsummaryparticipant.SettleDebtSummaryByIdsSpecification
import pl.dormevia.settlements.feature.mysettlementsummary.MySettlementSummaryState
import app.settlements.factory.debtsummary.MySettlementSummaryViewModel
import pl.dormevia.settlements.feature.mysettlementsummary.AllDebtsPaidErrorHandler
import pl.dormevia.settlements.feature.mysettlementsummary.AllDebtsPaidOperation
import pl.dormevia.settlements.util.SettlementHelper

/**
 * Slots 0 and 3 are not passed to the parent and are kept in this class as swipeLayout and
 * initialsText.
 */
open class DebtSummaryItemBinding(
    _bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ParticipantDebtSummaryBinding(
    _bindingComponent, root, 2,
    bindings[12] as LinearLayout, bindings[11] as RelativeLayout, bindings[10] as RelativeLayout,
    bindings[1] as LinearLayout, bindings[2] as AppCompatImageView, bindings[8] as AppCompatImageView,
    bindings[6] as TextView, bindings[7] as TextView, bindings[5] as TextView, bindings[9] as TextView,
    bindings[4] as TextView
), IndexedClickListener.Listener {

    /**
     * The array has 13 slots because the highest index, amount_container, is 12.
     */
    constructor(_bindingComponent: DataBindingComponent?, root: View) : this(
        _bindingComponent, root,
        ViewDataBinding.mapBindings(_bindingComponent, root, 13, null, sViewsWithIds)
    )

    /**
     * Source id 1 is not checked in _internalCallbackOnClick, which handles every click the same
     * way.
     */
    val clickListener: View.OnClickListener = IndexedClickListener(this, 1)
    private var mDirtyFlags: Long = -1
    val swipeLayout: SwipeLayout
    val initialsText: TextView

    /**
     * Sets bit 4, which falls in masks 68, 95 and 107 and so refreshes the participant views and
     * the email visibility.
     */
    override fun setItemParticipant(data: DebtSummaryParticipant?) {
        this.mItemParticipant = data
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        this.notifyPropertyChanged(44)
        this.requestRebind()
    }

    /**
     * Sets bit 8, which puts the view model state back into the currency and visibility passes.
     */
    override fun setViewModel(data: MySettlementSummaryViewModel?) {
        this.mViewModel = data
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        this.notifyPropertyChanged(83)
        this.requestRebind()
    }

    init {
        this.rootLayout.setTag(null as Any?)
        this.statusIcon.setTag(null as Any?)
        this.swipeLayout = bindings[0] as SwipeLayout
        this.swipeLayout.setTag(null as Any?)
        this.initialsText = bindings[3] as TextView
        this.initialsText.setTag(null as Any?)
        this.amountView.setTag(null as Any?)
        this.currencyView.setTag(null as Any?)
        this.statusView.setTag(null as Any?)
        this.nameView.setTag(null as Any?)
        this.setRootTag(root)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 64 is in every mask, so the next pass recomputes every view and also attaches
            // the row click listener.
            this.mDirtyFlags = 64
        }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (44 == variableId) {
            this.setItemParticipant(variable as DebtSummaryParticipant?)
        } else if (83 == variableId) {
            this.setViewModel(variable as MySettlementSummaryViewModel?)
        } else {
            variableSet = false
        }

        return variableSet
    }

    /**
     * The local field ids follow the registrations made in executeBindings: 0 is the state value
     * and 1 is the state LiveData.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onChangeViewModelStateGetValue(`object` as MySettlementSummaryState?, fieldId)
            1 -> return this.onChangeViewModelState(`object` as StateLiveData<MySettlementSummaryState>?, fieldId)
            else -> return false
        }
    }

    /**
     * Field 0 sets bit 1, field 35 sets bit 16 (mask 95, email visibility only) and field 21 sets
     * bit 32 (mask 107, currency only). Any other field is ignored and returns false.
     */
    private fun onChangeViewModelStateGetValue(ViewModelStateGetValue: MySettlementSummaryState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            return true
        } else if (fieldId == 35) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16
            }
            return true
        } else if (fieldId == 21) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 32
            }
            return true
        } else {
            return false
        }
    }

    /**
     * A new LiveData value sets bit 2, so both the currency and the visibility are recomputed.
     */
    private fun onChangeViewModelState(ViewModelState: StateLiveData<MySettlementSummaryState>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            return true
        } else {
            return false
        }
    }

    override fun executeBindings() {
        var dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        val itemParticipant = this.mItemParticipant
        val viewModel = this.mViewModel
        var itemParticipantGetBalancedAmountFloatToStringValue: String? = null
        var itemParticipantBoolean = false
        var itemParticipantParticipantInitialsString: String? = null
        var itemParticipantParticipantNameString: String? = null
        var androidGraphicsColorParseColorItemParticipantParticipantHexBgColorInt = 0
        var itemParticipantParticipantEmailString: String? = null
        var itemParticipantParticipantEmailIsNullableBoolean = false
        // Mask 95 is 64+16+8+4+2+1, which covers every input bit except 32, the currency-only
        // field.
        if ((dirtyFlagsCopy and 95) != 0L) {
            if ((dirtyFlagsCopy and 68) != 0L) {
                // A null participant gives an amount of 0f and counts as not paid, so left swipe
                // stays enabled.
                val itemParticipantGetBalancedAmountFloat = if (null != itemParticipant) itemParticipant.balancedAmount else 0f
                val itemParticipantIsDebtPaidBoolean = if (null != itemParticipant) itemParticipant.isDebtPaid else false
                itemParticipantGetBalancedAmountFloatToStringValue = SettlementHelper.formatNumber(itemParticipantGetBalancedAmountFloat)
                itemParticipantBoolean = !itemParticipantIsDebtPaidBoolean
            }
            // The participant is read outside the 68 check because the email is also needed when
            // only state bits changed.
            val itemParticipantParticipant: Participant? = if (null != itemParticipant) itemParticipant.participant else null
            if ((dirtyFlagsCopy and 68) != 0L) {
                val itemParticipantParticipantInitials = if (null != itemParticipantParticipant) itemParticipantParticipant.initials else null
                val itemParticipantParticipantHexBgColor = if (null != itemParticipantParticipant) itemParticipantParticipant.hexBgColor else null
                itemParticipantParticipantNameString = SettlementHelper.getParticipantName(this.nameView.getContext(), itemParticipantParticipant)
                itemParticipantParticipantInitialsString = itemParticipantParticipantInitials
                // The parsed color tints statusIcon at the setColorFilter call below.
                androidGraphicsColorParseColorItemParticipantParticipantHexBgColorInt = Color.parseColor(itemParticipantParticipantHexBgColor)
            }
            itemParticipantParticipantEmailString = if (null != itemParticipantParticipant) itemParticipantParticipant.email else null
            // A null email sets local bit 4096 and a non-null one sets 2048. Bit 2048 starts the
            // length check below.
            itemParticipantParticipantEmailIsNullableBoolean = null == itemParticipantParticipantEmailString
            if ((dirtyFlagsCopy and 95) != 0L) {
                if (itemParticipantParticipantEmailIsNullableBoolean) {
                    dirtyFlagsCopy = dirtyFlagsCopy or 4096
                } else {
                    dirtyFlagsCopy = dirtyFlagsCopy or 2048
                }
            }
        }

        var ViewModelStateGetValueGetDebtSummaryPlnSymbolString: String? = null
        var ViewModelState: StateLiveData<MySettlementSummaryState>? = null
        var ViewModelStateGetValue: MySettlementSummaryState? = null
        if ((dirtyFlagsCopy and 107) != 0L) {
            ViewModelState = if (null != viewModel) viewModel.state else null
            // Registering the LiveData as local field 1 routes its changes to
            // onChangeViewModelState.
            this.updateLiveDataRegistration(1, ViewModelState)
            ViewModelStateGetValue = if (null != ViewModelState) ViewModelState.value as MySettlementSummaryState? else null
            // Registering the value as local field 0 lets field changes on the state reach
            // onChangeViewModelStateGetValue.
            this.updateRegistration(0, ViewModelStateGetValue)
            // Mask 107 is 64+32+8+2+1, so the symbol is recomputed when the view model, the state,
            // or field 21 changes.
            val ViewModelStateGetValueDebtSummary: DebtSummary? = if (null != ViewModelStateGetValue) ViewModelStateGetValue.debtSummary else null
            val ViewModelStateGetValueGetDebtSummaryPlnSymbolCurrency: Currency? = if (null != ViewModelStateGetValueDebtSummary) ViewModelStateGetValueDebtSummary.currency else null
            ViewModelStateGetValueGetDebtSummaryPlnSymbolString = if (null != ViewModelStateGetValueGetDebtSummaryPlnSymbolCurrency) ViewModelStateGetValueGetDebtSummaryPlnSymbolCurrency.unitSymbol else null
        }

        var itemParticipantParticipantEmailIsNullOrEmptyBoolean = false
        // For example, an email "ab" has 2048 set and length 2, so it stays non-empty, while ""
        // becomes empty here.
        if ((dirtyFlagsCopy and 2048) != 0L && (if (null != itemParticipantParticipantEmailString) itemParticipantParticipantEmailString.length else 0) == 0) {
            itemParticipantParticipantEmailIsNullOrEmptyBoolean = true
        }
        if ((dirtyFlagsCopy and 95) != 0L) {
            if (itemParticipantParticipantEmailIsNullableBoolean) {
                itemParticipantParticipantEmailIsNullOrEmptyBoolean = true
            }
            if ((dirtyFlagsCopy and 95) != 0L) {
                // Bit 128 means the email is non-empty, and only in that case does the next block
                // read edit mode.
                if (itemParticipantParticipantEmailIsNullOrEmptyBoolean) {
                    dirtyFlagsCopy = dirtyFlagsCopy or 256
                } else {
                    dirtyFlagsCopy = dirtyFlagsCopy or 128
                }
            }
        } else {
            itemParticipantParticipantEmailIsNullOrEmptyBoolean = false
        }

        var ViewModelStateGetValueIsInEditModeBoolean = false
        // The state is read and registered again here because this block can run when the currency
        // block above did not.
        if ((dirtyFlagsCopy and 128) != 0L) {
            if (null != viewModel) {
                ViewModelState = viewModel.state
            }
            this.updateLiveDataRegistration(1, ViewModelState)
            if (null != ViewModelState) {
                ViewModelStateGetValue = ViewModelState.value as MySettlementSummaryState?
            }
            this.updateRegistration(0, ViewModelStateGetValue)
            ViewModelStateGetValueIsInEditModeBoolean = if (null != ViewModelStateGetValue) ViewModelStateGetValue.isInEditMode else false
        }

        // The email is hidden when it is missing or the summary is in edit mode
        var emailViewVisibilityInt = 0
        // A null or empty email is always hidden. Otherwise it is hidden only in edit mode, so
        // "ab" outside edit mode gives VISIBLE.
        if ((dirtyFlagsCopy and 95) != 0L) {
            var emailHiddenBoolean = true
            if (!itemParticipantParticipantEmailIsNullOrEmptyBoolean) {
                emailHiddenBoolean = ViewModelStateGetValueIsInEditModeBoolean
            }
            if ((dirtyFlagsCopy and 95) != 0L) {
                dirtyFlagsCopy = dirtyFlagsCopy or (if (emailHiddenBoolean) 1024L else 512L)
            }
            emailViewVisibilityInt = if (emailHiddenBoolean) View.GONE else View.VISIBLE
        }

        if ((dirtyFlagsCopy and 64) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener)
        }

        if ((dirtyFlagsCopy and 68) != 0L) {
            // The tint is applied only on SDK 8 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                this.statusIcon.setColorFilter(androidGraphicsColorParseColorItemParticipantParticipantHexBgColorInt)
            }

            // itemParticipantBoolean is the negation of isDebtPaid, so a paid debt cannot be
            // swiped left.
            this.swipeLayout.setLeftSwipeEnabled(itemParticipantBoolean)
            TextViewBindingAdapter.setText(this.initialsText, itemParticipantParticipantInitialsString)
            TextViewBindingAdapter.setText(this.amountView, itemParticipantGetBalancedAmountFloatToStringValue)
            // statusView shows the participant's email. Its visibility is set separately by mask
            // 95.
            TextViewBindingAdapter.setText(this.statusView, itemParticipantParticipantEmailString)
            TextViewBindingAdapter.setText(this.nameView, itemParticipantParticipantNameString)
        }

        if ((dirtyFlagsCopy and 107) != 0L) {
            TextViewBindingAdapter.setText(this.currencyView, ViewModelStateGetValueGetDebtSummaryPlnSymbolString)
        }

        if ((dirtyFlagsCopy and 95) != 0L) {
            this.statusView.setVisibility(emailViewVisibilityInt)
        }

    }

    /**
     * Shows the loading dialog, then builds SettleDebtSummaryByIdsSpecification from the
     * participant id and the summary's settlementId and isMyDebt. It wraps that in a
     * DataSpecificationOperation, with AllDebtsPaidOperation as the success listener and
     * AllDebtsPaidErrorHandler as the error listener, and runs it on the view model's
     * operationExecutor. A click expects the participant and a state value to be set, and the !!
     * requires the participant.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val ViewModel = this.mViewModel
        val itemParticipant = this.mItemParticipant
        if (null != ViewModel) {
            ViewModel.fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
            val id = itemParticipant!!.participant.id
            val settlementId = (ViewModel.state.value as MySettlementSummaryState).debtSummary.settlementId
            val isMyDebt = (ViewModel.state.value as MySettlementSummaryState).debtSummary.isMyDebt
            val spec = SettleDebtSummaryByIdsSpecification(id, settlementId, isMyDebt)
            val spec1 = spec

            val allDebtPaidListener = AllDebtsPaidOperation(ViewModel, itemParticipant)
            val debtSummaryPaidListener = AllDebtsPaidErrorHandler(ViewModel)
            val op = DataSpecificationOperation(spec1, allDebtPaidListener, debtSummaryPaidListener, false)
            ViewModel.debtSummaryParticipantsRepository.settleDebt(op, ViewModel.operationExecutor)
        }

    }

    companion object {
        /**
         * Maps the ids of untagged views to slots 8–12. Those slots are passed only to the parent
         * constructor.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.iv_finish, 8)
            sViewsWithIds.put(R.id.tv_finish, 9)
            sViewsWithIds.put(R.id.container_content, 10)
            sViewsWithIds.put(R.id.container_avatar, 11)
            sViewsWithIds.put(R.id.amount_container, 12)
        }
    }
}
