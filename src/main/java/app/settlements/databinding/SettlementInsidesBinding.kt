/*
 * Binds the settlement details screen to a SettlementInsidesViewModel. It watches the view model's
 * state LiveData, the state object, its expenses list and the included toolbar binding, and writes
 * the name, description, both debt amounts, the chipin button and the expense list into the
 * layout's views. Changes come in through onFieldChange or setViewModel, which OR bits into
 * mDirtyFlags under a lock and ask for a rebind. executeBindings then takes and clears those bits,
 * recomputes only the values whose masks overlap them, writes only the affected views, and finally
 * runs the included toolbar and loading bindings. Clicks on five views come back through
 * _internalCallbackOnClick and are passed to the view model as method calls or single events.
 */
package app.settlements.databinding

import android.content.res.Resources
import app.binding.setBottomMargin
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.layout.ItemToolbarBinding
import app.binding.setBottomMargin
import app.ui.callbacks.IndexedClickListener
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.settlements.data.model.SettlementChipinResponse
import pl.dormevia.settlements.data.model.expense.ExpenseBase
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesSingleEvent
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesState
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesViewModel
import pl.dormevia.settlements.util.SettlementHelper

/**
 * Acts as both the binding and the click callback, so each IndexedClickListener it creates reports
 * back to this instance's _internalCallbackOnClick with its own index.
 */
class SettlementInsidesBinding : SettlementInsidesActivityBinding, IndexedClickListener.ClickCallback {
    /**
     * The five click listeners are built once in the constructor and attached to their views only
     * in the one-time setup branch of executeBindings.
     */
    val iOweThemClick: View.OnClickListener
    val summaryClick: View.OnClickListener
    val theyOweMeClick: View.OnClickListener
    val addExpenseClick: View.OnClickListener
    val chipinClick: View.OnClickListener
    val rootLayout: LinearLayout
    val nameText: TextView
    val descriptionText: TextView
    val chipinButton: TextView
    val emptyLayout: LinearLayout
    val addExpenseButton: TextView
    val emptyDivider: View
    /**
     * Nested binding for the included item_loading layout. It is registered as a contained
     * binding, so lifecycle, invalidation and execution are forwarded to it alongside
     * toolbarLayout.
     */
    val loadingItem: LoadingItemBinding
    /**
     * Each bit marks one input that changed since the last executeBindings: 1 state LiveData, 2
     * the state seen as CommonState, 4 the state value, 8 the toolbar, 16 the expenses list, 32
     * the view model, 64 through 2048 single state properties, and 4096 a full invalidate. The -1
     * start value is replaced by invalidateAll at the end of the constructor.
     */
    var mDirtyFlags = -1L

    /**
     * Inflation entry point: mapBindings walks the view tree into an 18-slot array using sIncludes
     * and sViewsWithIds, and the secondary constructor then casts each slot to its view type.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds)
    )

    /**
     * The 5 passed to the superclass is the number of local observable slots, matching
     * localFieldId 0 to 4 in onFieldChange. Slots 14 and 15 are the included toolbar and loading
     * bindings, and 16 and 17 are the two circle background views.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        bindingComponent,
        view,
        5,
        bindings[16] as AppCompatImageView,
        bindings[17] as AppCompatImageView,
        bindings[9] as LinearLayout,
        bindings[7] as LinearLayout,
        bindings[11] as AppCompatImageView,
        bindings[12] as DormeviaRecyclerView,
        bindings[6] as FrameLayout,
        bindings[14] as ItemToolbarBinding,
        bindings[10] as AppCompatTextView,
        bindings[8] as AppCompatTextView
    ) {
        // Clearing the tags that inflation put on bound views keeps those markers from surviving
        // as visible view tags.
        contentLayout.tag = null
        headerLayout.tag = null
        avatarImage.tag = null
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        loadingItem = bindings[15] as LoadingItemBinding
        // Without this registration the loading binding would not follow this binding's lifecycle
        // owner and rebind scheduling.
        setContainedBinding(loadingItem)
        nameText = bindings[1] as TextView
        nameText.tag = null
        chipinButton = bindings[13] as TextView
        chipinButton.tag = null
        descriptionText = bindings[2] as TextView
        descriptionText.tag = null
        emptyDivider = bindings[3] as View
        emptyDivider.tag = null
        emptyLayout = bindings[4] as LinearLayout
        emptyLayout.tag = null
        addExpenseButton = bindings[5] as TextView
        addExpenseButton.tag = null
        participantsList.tag = null
        containerLayout.tag = null
        titleText.tag = null
        subtitleText.tag = null
        setRootTag(view)
        // The indices 1 to 5 must match the branches in _internalCallbackOnClick. For example,
        // chipinClick carries 5, and that branch picks between creating and opening a chipin.
        chipinClick = IndexedClickListener(this, 5)
        iOweThemClick = IndexedClickListener(this, 3)
        summaryClick = IndexedClickListener(this, 4)
        addExpenseClick = IndexedClickListener(this, 1)
        theyOweMeClick = IndexedClickListener(this, 2)
        // Sets bit 4096 so the first executeBindings also runs the one-time setup and recomputes
        // every value.
        invalidateAll()
    }

    /**
     * Replaces the flags with only bit 4096, not an OR. That is enough because every recompute
     * mask in executeBindings includes 0x1000.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4096L
        }
        toolbarLayout.invalidateAll()
        loadingItem.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty flags. Each
     * nested check runs only after the lock on this instance is released.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true
        }
        if (loadingItem.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The localFieldId is the slot used in updateRegistration or updateLiveDataRegistration: 0 the
     * state LiveData, 1 the state as CommonState, 2 the state value, 3 the toolbar, 4 the expenses
     * list. Returning true means the change was recorded and a rebind is due.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelState(`object` as StateLiveData<*>?, fieldId)
            1 -> onChangePlDormeviaCoreBaseCommonStateViewModelState(`object` as CommonState?, fieldId)
            2 -> onChangeViewModelStateGetValue(`object` as SettlementInsidesState?, fieldId)
            3 -> onChangeToolbarLayout(`object` as ItemToolbarBinding?, fieldId)
            4 -> onChangeViewModelStateExpensesList(`object` as ObservableArrayList<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Field id 0 means the whole observed LiveData changed, so it sets bit 1. Each other
     * recognised property id maps to one dirty bit, and ids not listed return false and leave the
     * flags unchanged.
     */
    private fun onChangeViewModelState(state: StateLiveData<*>?, variableId: Int): Boolean {
        if (variableId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        } else if (variableId == 19) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            return true
        } else if (variableId == 30) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        } else if (variableId == 54) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
            }
            return true
        } else if (variableId == 11) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
            }
            return true
        } else if (variableId == 50) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512L
            }
            return true
        } else if (variableId == 14) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1024L
            }
            return true
        } else if (variableId == 64) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2048L
            }
            return true
        } else {
            return false
        }
    }

    /**
     * The same state object is also observed through slot 1, and only a whole-object change (id 0)
     * matters here. It sets bit 2, which the 0x1027 mask uses to push the state to the loading
     * item again.
     */
    private fun onChangePlDormeviaCoreBaseCommonStateViewModelState(
        state: CommonState?,
        variableId: Int
    ): Boolean {
        if (variableId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Uses the same id-to-bit table as onChangeViewModelState, except that a whole-object change
     * sets bit 4 instead of bit 1. For example, property id 19 sets 64, which is in masks 0x1065,
     * 0x13e5, 0x1365 and 0x11e5, so the name, description and both amount texts are recomputed.
     */
    private fun onChangeViewModelStateGetValue(state: SettlementInsidesState?, variableId: Int): Boolean {
        if (variableId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        } else if (variableId == 19) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            return true
        } else if (variableId == 30) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        } else if (variableId == 11) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
            }
            return true
        } else if (variableId == 54) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
            }
            return true
        } else if (variableId == 50) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512L
            }
            return true
        } else if (variableId == 14) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1024L
            }
            return true
        } else if (variableId == 64) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2048L
            }
            return true
        } else {
            return false
        }
    }

    private fun onChangeToolbarLayout(binding: ItemToolbarBinding?, variableId: Int): Boolean {
        if (variableId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Any change to the observable expenses list sets bit 16. That bit is in mask 0x1035, which
     * redraws the list and its empty and visible states.
     */
    private fun onChangeViewModelStateExpensesList(
        expensesList: ObservableArrayList<*>?,
        variableId: Int
    ): Boolean {
        if (variableId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Forwards the owner to both included bindings so their LiveData observation follows the same
     * lifecycle as this screen.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarLayout.lifecycleOwner = lifecycleOwner
        loadingItem.lifecycleOwner = lifecycleOwner
    }

    /**
     * Only variable id 83 is accepted, as the view model. Any other id returns false so the caller
     * knows this binding did not take it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as SettlementInsidesViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 32, which is part of every recompute mask that reads from the view model. It also
     * notifies id 83 so that bindings observing this one see the new model.
     */
    override fun setViewModel(ViewModel: SettlementInsidesViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive while binding mark the
     * next pass. Later branches OR high bits into the local copy only, to record which side of a
     * condition was taken.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: SettlementInsidesViewModel? = mViewModel
        // Only meaningful when bit 4096 is set; otherwise the 0f defaults are never applied,
        // because setBottomMargin runs only in that same branch.
        var shareId: Float = 0f
        var titleDensity: Float = 0f
        // Text offsets depend only on the views themselves, so they are computed once after invalidateAll()
        if ((dirtyFlags and 0x1000L) != 0L) {
            val textSize = subtitleText.context.resources.displayMetrics.scaledDensity
            val scaledDensityTitle = titleText.context.resources.displayMetrics.scaledDensity
            val textDensity2 = subtitleText.textSize / textSize
            val titleDensity22 = titleText.textSize / scaledDensityTitle
            val baseMargin = 1.0f / titleDensity22 * 5.0f
            shareId = -(textDensity2 / 1.5f) - 1.0f + baseMargin
            titleDensity = -(titleDensity22 / 1.5f) - 1.0f + baseMargin
        }
        var expenseItemBinding: OnItemBindClass<ExpenseBase>?
        var descriptionVisibility: Int
        var commonState: SettlementInsidesState?
        var emptyVisibility: Int
        var listVisibility: Int
        var description: String?
        var settlementName: String?
        var notCheckingChipin: Boolean
        var expensesSize: Int
        var calculatingSummary: Boolean
        var stateLiveData: StateLiveData<SettlementInsidesState>?
        var state: SettlementInsidesState?
        var expensesList: ObservableArrayList<ExpenseBase>?
        var currentSettlement: Settlement?
        var hasExpenses: Boolean
        var toolbarModel: SettlementInsidesViewModel?
        if ((dirtyFlags and 0x1ff7L) != 0L) {
            // Re-reading and re-registering the LiveData and its value on every pass keeps
            // observation pointed at the current view model and state instances.
            stateLiveData = viewModel?.state
            updateLiveDataRegistration(0, stateLiveData)
            state = stateLiveData?.value
            updateRegistration(2, state)
            // The loading item receives the state whenever the view model, the state or its
            // CommonState view changes, and on a full invalidate.
            if ((dirtyFlags and 0x1027L) != 0L) {
                commonState = state
                updateRegistration(1, commonState)
            } else {
                commonState = null
            }
            if ((dirtyFlags and 0x1cb5L) != 0L) {
                // A null state counts as not checking, so notCheckingChipin defaults to true when
                // no state is loaded.
                notCheckingChipin = !(state?.checkingChipin ?: false)
                if ((dirtyFlags and 0x1c25L) != 0L) {
                    // Bit 0x10000 requests the relatedChipin lookup used for the button text. Bit
                    // 0x4000000000 opens the later chain that decides whether the button is
                    // visible at all.
                    dirtyFlags = if (notCheckingChipin) {
                        dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags or 0x8000L
                    }
                }
                if ((dirtyFlags and 0x1cb5L) != 0L) {
                    dirtyFlags = if (notCheckingChipin) {
                        dirtyFlags or 0x4000000000L
                    } else {
                        dirtyFlags or 0x2000000000L
                    }
                }
            } else {
                notCheckingChipin = false
            }
            // Recomputed on view model, state, full invalidate or property bit 64 changes. A null
            // settlement gives a null name and description.
            val settlementDirty = dirtyFlags and 0x1065L
            if (settlementDirty != 0L) {
                currentSettlement = state?.currentSettlement
                if (currentSettlement != null) {
                    settlementName = currentSettlement.name
                    description = currentSettlement.description
                } else {
                    settlementName = null
                    description = null
                }
                val descriptionMissing = description == null
                if (settlementDirty != 0L) {
                    dirtyFlags = if (descriptionMissing) {
                        dirtyFlags or 0x10000000L
                    } else {
                        dirtyFlags or 0x8000000L
                    }
                }
                // A null description hides the text view (GONE). An empty but non-null description
                // keeps it VISIBLE.
                descriptionVisibility = if (descriptionMissing) View.GONE else View.VISIBLE
            } else {
                currentSettlement = null
                settlementName = null
                description = null
                descriptionVisibility = 0
            }
            // A null state counts as not calculating. The two inner branches mark separately
            // whether the title text or the subtitle text must read the real amount.
            if ((dirtyFlags and 0x13e5L) != 0L) {
                calculatingSummary = state?.calculatingSummary ?: false
                if ((dirtyFlags and 0x1365L) != 0L) {
                    dirtyFlags = if (calculatingSummary) {
                        dirtyFlags or 0x400000L
                    } else {
                        dirtyFlags or 0x200000L
                    }
                }
                if ((dirtyFlags and 0x11e5L) != 0L) {
                    dirtyFlags = if (calculatingSummary) {
                        dirtyFlags or 0x1000000000L
                    } else {
                        dirtyFlags or 0x800000000L
                    }
                }
            } else {
                calculatingSummary = false
            }
            // A null list counts as size 0. So a missing list and an empty list both show the
            // empty layout and divider and hide the list and its container.
            val expensesDirty = dirtyFlags and 0x1035L
            if (expensesDirty != 0L) {
                expensesList = state?.expensesList
                updateRegistration(4, expensesList)
                expensesSize = expensesList?.size ?: 0
                val expensesListEmpty = expensesSize == 0
                hasExpenses = expensesSize > 0
                if (expensesDirty != 0L) {
                    dirtyFlags = if (expensesListEmpty) {
                        dirtyFlags or 0x40000000L
                    } else {
                        dirtyFlags or 0x20000000L
                    }
                }
                if ((dirtyFlags and 0x1035L) != 0L) {
                    dirtyFlags = if (hasExpenses) {
                        dirtyFlags or 0x100000L
                    } else {
                        dirtyFlags or 0x80000L
                    }
                }
                if ((dirtyFlags and 0x4000000000L) != 0L) {
                    dirtyFlags = if (hasExpenses) {
                        dirtyFlags or 0x400000000L
                    } else {
                        dirtyFlags or 0x200000000L
                    }
                }
                emptyVisibility = if (expensesListEmpty) View.VISIBLE else View.GONE
                listVisibility = if (hasExpenses) View.VISIBLE else View.GONE
            } else {
                expensesSize = 0
                emptyVisibility = 0
                listVisibility = 0
                hasExpenses = false
                expensesList = null
            }
            // The item binding is fetched only when the list is redrawn, so it stays null in
            // passes that do not touch the adapter.
            expenseItemBinding = if ((dirtyFlags and 0x1035L) != 0L && viewModel != null) {
                viewModel.expenseItemBinding
            } else {
                null
            }
            // The toolbar gets the view model itself, but only when the model changed or
            // everything was invalidated.
            toolbarModel = if ((dirtyFlags and 0x1020L) != 0L && viewModel != null) viewModel else null
        } else {
            // With no relevant dirty bits, the defaults here are never written to views, because
            // each write below checks the same masks.
            expenseItemBinding = null
            descriptionVisibility = 0
            commonState = null
            emptyVisibility = 0
            listVisibility = 0
            description = null
            settlementName = null
            notCheckingChipin = false
            expensesSize = 0
            calculatingSummary = false
            stateLiveData = null
            state = null
            expensesList = null
            currentSettlement = null
            hasExpenses = false
            toolbarModel = null
        }
        var myDebtString: String?
        var relatedChipin: SettlementChipinResponse?
        var othersDebtString: String?
        var othersDebt: Float
        var noRelatedChipin: Boolean
        // Runs when the chipin lookup, the visibility chain or the title or subtitle amount was
        // requested. It reloads the LiveData, state and settlement because earlier branches may
        // have left them null.
        if ((dirtyFlags and 0x4800210000L) != 0L) {
            if (viewModel != null) {
                stateLiveData = viewModel.state
            }
            updateLiveDataRegistration(0, stateLiveData)
            if (stateLiveData != null) {
                state = stateLiveData.value
            }
            updateRegistration(2, state)
            val currencySymbol: String?
            if ((dirtyFlags and 0x800200000L) != 0L) {
                if (state != null) {
                    currentSettlement = state.currentSettlement
                }
                // A null settlement or currency leaves currencySymbol null, and it is concatenated
                // into both amount strings as is.
                val currency = currentSettlement?.currency
                currencySymbol = currency?.unitSymbol
            } else {
                currencySymbol = null
            }
            val myDebtDirty = dirtyFlags and 0x200000L
            if (myDebtDirty != 0L) {
                // A non-zero debt gets a trailing " >" marker and a zero debt does not. For
                // example, a myDebt of 0 gives the formatted number, a space and the symbol only.
                val myDebt = state?.myDebt ?: 0.0f
                val dataSourceText = SettlementHelper.formatNumber(myDebt)
                val showSummaryNumber = myDebt != 0.0f
                if (myDebtDirty != 0L) {
                    dirtyFlags = if (showSummaryNumber) {
                        dirtyFlags or 0x4000000L
                    } else {
                        dirtyFlags or 0x2000000L
                    }
                }
                myDebtString = dataSourceText + " " + currencySymbol + (if (showSummaryNumber) " >" else "")
            } else {
                myDebtString = null
            }
            // noRelatedChipin here feeds only the button text: a null relatedChipin leads to the
            // create_chipin string.
            if ((dirtyFlags and 0x10000L) != 0L) {
                relatedChipin = state?.relatedChipin
                noRelatedChipin = relatedChipin == null
            } else {
                relatedChipin = null
                noRelatedChipin = false
            }
            // Re-reads the expenses list, because the earlier expenses branch may not have run in
            // this pass. An existing earlier count is used only when the list is null.
            if ((dirtyFlags and 0x4000000000L) != 0L) {
                if (state != null) {
                    expensesList = state.expensesList
                }
                updateRegistration(4, expensesList)
                hasExpenses = (expensesList?.size ?: expensesSize) > 0
                if ((dirtyFlags and 0x1035L) != 0L) {
                    dirtyFlags = if (hasExpenses) {
                        dirtyFlags or 0x100000L
                    } else {
                        dirtyFlags or 0x80000L
                    }
                }
                if ((dirtyFlags and 0x4000000000L) != 0L) {
                    dirtyFlags = if (hasExpenses) {
                        dirtyFlags or 0x400000000L
                    } else {
                        dirtyFlags or 0x200000000L
                    }
                }
            }
            // The others-debt text is built only when the subtitle will show a real amount. Unlike
            // myDebtString it puts an extra space before the " >" marker.
            val othersDebtDirty = dirtyFlags and 0x800000000L
            if (othersDebtDirty != 0L) {
                othersDebt = state?.othersDebt ?: 0.0f
                val showOthersDebtNumber = othersDebt != 0.0f
                val othersDebtText = SettlementHelper.formatNumber(othersDebt)
                if (othersDebtDirty != 0L) {
                    dirtyFlags = if (showOthersDebtNumber) {
                        dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags or 0x20000L
                    }
                }
                othersDebtString = othersDebtText + " " + currencySymbol + " " +
                    (if (showOthersDebtNumber) " >" else "")
            } else {
                othersDebtString = null
                othersDebt = 0.0f
            }
        } else {
            noRelatedChipin = false
            myDebtString = null
            relatedChipin = null
            othersDebtString = null
            othersDebt = 0.0f
        }
        // The create text is chosen only when no check is running and no related chipin exists.
        // Otherwise, including while checkingChipin is true, the your_chipin string is used.
        val chipinTextDirty = dirtyFlags and 0x1c25L
        val chipinText: String?
        if (chipinTextDirty != 0L) {
            val showCreate = if (notCheckingChipin) noRelatedChipin else false
            if (chipinTextDirty != 0L) {
                dirtyFlags = if (showCreate) {
                    dirtyFlags or 0x4000L
                } else {
                    dirtyFlags or 0x2000L
                }
            }
            val resources: Resources
            val stringId: Int
            if (showCreate) {
                resources = chipinButton.resources
                stringId = pl.dormevia.R.string.create_chipin
            } else {
                resources = chipinButton.resources
                stringId = pl.dormevia.R.string.your_chipin
            }
            chipinText = resources.getString(stringId)
        } else {
            chipinText = null
        }
        // While the summary is being calculated both amounts show a placeholder
        val titleTextValue: String? = if ((dirtyFlags and 0x1365L) != 0L) {
            if (calculatingSummary) "..." else myDebtString
        } else {
            null
        }
        // When not calculating, the others-debt string built above is kept. If no subtitle bit is
        // set it is cleared, and the subtitle is not written.
        if ((dirtyFlags and 0x11e5L) != 0L) {
            if (calculatingSummary) {
                othersDebtString = "..."
            }
        } else {
            othersDebtString = null
        }
        // The chipin button shows when a chipin exists, or when others owe money for listed expenses
        var othersDebtPositive = (dirtyFlags and 0x400000000L) != 0L &&
            (if (state != null) state.othersDebt else othersDebt) > 0.0f
        // othersDebtPositive ends up true only with a non-empty expense list and othersDebt
        // greater than 0. If it is true, a fresh relatedChipin lookup is requested next.
        val othersDebtPositiveDirty = dirtyFlags and 0x4000000000L
        if (othersDebtPositiveDirty != 0L) {
            if (!hasExpenses) {
                othersDebtPositive = false
            }
            if (othersDebtPositiveDirty != 0L) {
                dirtyFlags = if (othersDebtPositive) {
                    dirtyFlags or 0x10000000000L
                } else {
                    dirtyFlags or 0x8000000000L
                }
            }
        } else {
            othersDebtPositive = false
        }
        if ((dirtyFlags and 0x10000000000L) != 0L) {
            if (state != null) {
                relatedChipin = state.relatedChipin
            }
            noRelatedChipin = relatedChipin == null
        }
        // noRelatedChipin survives only when others owe money and there is no chipin. That case
        // makes the button visible so the user can create one.
        val canCreateDirty = dirtyFlags and 0x4000000000L
        if (canCreateDirty != 0L) {
            if (!othersDebtPositive) {
                noRelatedChipin = false
            }
            if (canCreateDirty != 0L) {
                dirtyFlags = if (noRelatedChipin) {
                    dirtyFlags or 0x100000000L
                } else {
                    dirtyFlags or 0x80000000L
                }
            }
        } else {
            noRelatedChipin = false
        }
        // Combined result: visible when a related chipin exists, or when expenses exist with
        // othersDebt above 0 and no chipin. For example, two expenses, othersDebt 30 and no chipin
        // give a visible create button.
        var chipinVisible = (dirtyFlags and 0x80000000L) != 0L &&
            (if (state != null) state.relatedChipin else relatedChipin) != null
        if ((dirtyFlags and 0x4000000000L) != 0L) {
            if (noRelatedChipin) {
                chipinVisible = true
            }
        } else {
            chipinVisible = false
        }
        val chipinVisibilityDirty = dirtyFlags and 0x1cb5L
        val chipinButtonVisibility: Int
        if (chipinVisibilityDirty != 0L) {
            // While a chipin check is running, the button is hidden regardless of the chipin and
            // debt state above.
            if (!notCheckingChipin) {
                chipinVisible = false
            }
            if (chipinVisibilityDirty != 0L) {
                dirtyFlags = if (chipinVisible) {
                    dirtyFlags or 0x1000000L
                } else {
                    dirtyFlags or 0x800000L
                }
            }
            chipinButtonVisibility = if (chipinVisible) View.VISIBLE else View.GONE
        } else {
            chipinButtonVisibility = 0
        }
        // The one-time setup runs only after invalidateAll, covering listeners, toolbar flags and
        // margins, since none of these depend on the view model.
        if ((dirtyFlags and 0x1000L) != 0L) {
            // contentLayout triggers the I-owe-them summary and headerLayout the they-owe-me
            // summary, through indices 3 and 2.
            contentLayout.setOnClickListener(iOweThemClick)
            headerLayout.setOnClickListener(theyOweMeClick)
            avatarImage.setOnClickListener(summaryClick)
            chipinButton.setOnClickListener(chipinClick)
            addExpenseButton.setOnClickListener(addExpenseClick)
            toolbarLayout.setAllowBack(true)
            toolbarLayout.setAllowClose(false)
            setBottomMargin(titleText, titleDensity)
            setBottomMargin(subtitleText, shareId)
        }
        // Passing a null commonState is possible when the view model or state is missing.
        if ((dirtyFlags and 0x1027L) != 0L) {
            loadingItem.setState(commonState)
        }
        if ((dirtyFlags and 0x1065L) != 0L) {
            TextViewBindingAdapter.setText(nameText, settlementName)
            TextViewBindingAdapter.setText(descriptionText, description)
            descriptionText.visibility = descriptionVisibility
        }
        if ((dirtyFlags and 0x1c25L) != 0L) {
            TextViewBindingAdapter.setText(chipinButton, chipinText)
        }
        if ((dirtyFlags and 0x1cb5L) != 0L) {
            chipinButton.visibility = chipinButtonVisibility
        }
        // Visibility and adapter are updated together so the list, its container, the empty layout
        // and the divider always reflect the same expense count.
        if ((dirtyFlags and 0x1035L) != 0L) {
            emptyDivider.visibility = emptyVisibility
            emptyLayout.visibility = emptyVisibility
            participantsList.visibility = listVisibility
            // The adapter is given the observable list itself. Later list changes reach this
            // binding through slot 4 and bit 16.
            BindingRecyclerViewAdapters.setAdapter(
                participantsList,
                BindingCollectionAdapters.toItemBinding(expenseItemBinding),
                expensesList,
                null,
                null,
                null, null
            )
            containerLayout.visibility = listVisibility
        }
        if ((dirtyFlags and 0x1020L) != 0L) {
            toolbarLayout.setViewModel(toolbarModel)
        }
        if ((dirtyFlags and 0x1365L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleTextValue)
        }
        if ((dirtyFlags and 0x11e5L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, othersDebtString)
        }
        // Runs any pending bindings of the included layouts in this same pass, after this binding
        // has pushed the toolbar model and loading state into them.
        ViewDataBinding.executeBindingsOn(toolbarLayout)
        ViewDataBinding.executeBindingsOn(loadingItem)
    }

    /**
     * Each branch does nothing when no view model is set. For index 5 the decision is read from
     * the live state at click time, so a null relatedChipin fires ACTION_CREATE_CHIPIN and an
     * existing one fires ACTION_OPEN_YOU_CHIPIN, while a running check ignores the click.
     */
    override fun _internalCallbackOnClick(data: Int, arg1: View) {
        when (data) {
            1 -> {
                val model = mViewModel
                if (model != null) {
                    model.fireSingleEvent(SettlementInsidesSingleEvent.ACTION_ADD_EXPENSE)
                }
            }
            2 -> {
                val model = mViewModel
                if (model != null) {
                    model.onTheyOweMeSummaryClick()
                }
            }
            3 -> {
                val model = mViewModel
                if (model != null) {
                    model.onIOweThemSummaryClick()
                }
            }
            4 -> {
                val model = mViewModel
                if (model != null) {
                    model.fireSingleEvent(SettlementInsidesSingleEvent.ACTION_SHOW_SUMMARY)
                }
            }
            5 -> {
                val model = mViewModel
                if (model != null && !model.state.value!!.checkingChipin) {
                    if (model.state.value!!.relatedChipin == null) {
                        model.fireSingleEvent(SettlementInsidesSingleEvent.ACTION_CREATE_CHIPIN)
                    } else {
                        model.fireSingleEvent(SettlementInsidesSingleEvent.ACTION_OPEN_YOU_CHIPIN)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Describes the root layout's includes: item_toolbar goes into binding slot 14 and
         * item_loading into slot 15 of the 18-slot array.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(
            18
        ).also {
            it.setIncludes(
                0,
                arrayOf("item_toolbar", "item_loading"),
                intArrayOf(14, 15),
                intArrayOf(pl.dormevia.R.layout.item_toolbar, pl.dormevia.R.layout.item_loading)
            )
        }
        /**
         * Maps the two circle background view ids to slots 16 and 17, which the secondary
         * constructor passes to the superclass as image views.
         */
        private val sViewsWithIds = SparseIntArray().also {
            it.put(pl.dormevia.R.id.circle_blue_background, 16)
            it.put(pl.dormevia.R.id.circle_red_background, 17)
        }
    }
}
