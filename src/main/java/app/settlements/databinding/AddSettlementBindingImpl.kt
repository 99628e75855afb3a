/*
 * Binds the add/edit settlement screen to an AddSettlementViewModel. executeBindings reads the
 * view model's StateLiveData value and pushes name, description, currency, participants,
 * validation colours, loading visibility and toolbar title into the views. Two inverse listeners
 * copy edited text back into the state. Each observed source is registered under a local field id
 * (0 participants list, 1 state value, 2 the LiveData, 3 the state as CommonState, 4 toolbar), and
 * its handler ORs a bit into mDirtyFlags. executeBindings takes and clears those bits under the
 * lock, then rebinds only views whose mask matches; every mask includes 0x1000, so invalidateAll
 * refreshes everything.
 */
package app.settlements.databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.binding.bindTextWatcher
import app.binding.layout.ItemToolbarBinding
import app.settlements.factory.addsettlement.AddSettlementValidationResults
import app.ui.callbacks.IndexedClickListener
import java.util.Currency
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import androidx.recyclerview.widget.LinearLayoutManager
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import cz.garberix.jakub.viewmodelbinding.BR
import pl.dormevia.R
import pl.dormevia.core.base.BaseVisibleValidationResults
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.feature.addsettlement.AddSettlementSingleEvent
import pl.dormevia.settlements.feature.addsettlement.AddSettlementState
import pl.dormevia.settlements.feature.addsettlement.AddSettlementViewModel

/**
 * The array comes from mapBindings over 10 views: 0 root, 1 nameEdit, 2 descriptionEdit, 3 to 7
 * the plain views, 8 and 9 the two included layouts. The 5 passed to the superclass is the count
 * of observable local fields, matching ids 0 to 4 in onFieldChange.
 */
open class AddSettlementBindingImpl(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
  ActivityAddSettlementBinding(bindingComponent, root, 5, bindings.get(2) as EditText, bindings.get(1) as EditText, bindings.get(8) as ItemToolbarBinding),
  IndexedClickListener.Listener {
  // Two-way binding: writes the description field's text back into the state
  var nameChangeListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      // Reads the current text of descriptionEdit. The state changes only when the view model, its
      // LiveData and the LiveData value are all non-null; otherwise the edit is dropped.
      val viewModelStateCurrentTitle: String = TextViewBindingAdapter.getTextString(this@AddSettlementBindingImpl.descriptionEdit)
      val viewModel: AddSettlementViewModel? = this@AddSettlementBindingImpl.viewModel
      if (viewModel != null) {
        val viewModelState: StateLiveData<AddSettlementState>? = viewModel.state
        if (viewModelState != null) {
          val viewModelStateGetValue: AddSettlementState? = viewModelState.value
          if (viewModelStateGetValue != null) {
            viewModelStateGetValue.hasChangeOccurred = true
            viewModelStateGetValue.description = viewModelStateCurrentTitle
            // Field id 23 reaches onChangeViewModelStateGetValue as bit 0x400. That bit is part of
            // mask 0x1426, so the next executeBindings pushes the description back into
            // descriptionEdit.
            viewModelStateGetValue.notifyPropertyChanged(23)
          }
        }
      }
    }
  }
  // Two-way binding: writes the name field's text back into the state
  var descriptionChangeListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val viewModelStateCurrentTitle: String = TextViewBindingAdapter.getTextString(this@AddSettlementBindingImpl.nameEdit)
      val viewModel: AddSettlementViewModel? = this@AddSettlementBindingImpl.viewModel
      if (viewModel != null) {
        val viewModelState: StateLiveData<AddSettlementState>? = viewModel.state
        if (viewModelState != null) {
          val viewModelStateValue: AddSettlementState? = viewModelState.value
          if (viewModelStateValue != null) {
            // hasChangeOccurred is set on every keystroke, before the value is stored.
            viewModelStateValue.hasChangeOccurred = true
            viewModelStateValue.name = viewModelStateCurrentTitle
            // Same chain for the name: field 77 sets bit 0x80, which lies inside mask 0x10A6, the
            // mask that rebinds nameEdit's text.
            viewModelStateValue.notifyPropertyChanged(77)
          }
        }
      }
    }
  }
  // Bit set of pending binding updates; -1 marks everything as dirty
  var mDirtyFlags: Long = -1
  val rootLayout: LinearLayout
  /**
   * The included item_loading layout (slot 9), separate from toolbarBinding, which is the
   * item_toolbar include handed to the superclass (slot 8).
   */
  val toolbar: LoadingItemBinding
  val currencyRow: RelativeLayout
  val currencyText: TextView
  val participantsLabel: TextView
  val populate: TextView
  val recipientsList: DormeviaRecyclerView
  /**
   * Source id 1: currencyRow clicks reach _internalCallbackOnClick, which fires
   * ACTION_CHOOSE_CURRENCY.
   */
  val mCallback10: View.OnClickListener
  /**
   * Source id 2: populate clicks fire ACTION_ADD_PARTICIPANTS.
   */
  val mCallback11: View.OnClickListener

  /**
   * Used by inflation. mapBindings collects the 10 views and uses sIncludes to create the two
   * included bindings.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) :
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null))

  init {
    // Clears the tags mapBindings used to find each view. setRootTag then tags the root so this
    // binding can be found from it.
    this.descriptionEdit.setTag(null)
    this.nameEdit.setTag(null)
    this.rootLayout = bindings.get(0) as LinearLayout
    this.rootLayout.setTag(null)
    this.toolbar = bindings.get(9) as LoadingItemBinding
    // Registers the loading include as a child binding of this one.
    setContainedBinding(this.toolbar)
    this.currencyRow = bindings.get(3) as RelativeLayout
    this.currencyRow.setTag(null)
    this.currencyText = bindings.get(4) as TextView
    this.currencyText.setTag(null)
    this.participantsLabel = bindings.get(5) as TextView
    this.participantsLabel.setTag(null)
    this.populate = bindings.get(6) as TextView
    this.populate.setTag(null)
    this.recipientsList = bindings.get(7) as DormeviaRecyclerView
    this.recipientsList.setTag(null)
    this.setRootTag(root)
    this.mCallback10 = IndexedClickListener(this, 1)
    this.mCallback11 = IndexedClickListener(this, 2)
    // Runs last because the first bind reads every field assigned above.
    this.invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // 0x1000 is in every mask of executeBindings. One pass after this therefore rebinds each
      // view and also installs the listeners, which are set only under 0x1000.
      mDirtyFlags = 0x1000L
    }
    (toolbarBinding).invalidateAll()
    this.toolbar.invalidateAll()
    this.requestRebind()
  }

  /**
   * Reports pending work if this binding or either include has any. The own flags are read under
   * the lock.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if ((toolbarBinding).hasPendingBindings()) {
      return true
    }
    if (this.toolbar.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Local field 0. Only a whole-object notification counts; bit 0x1 falls under masks 0x1FEF and
   * 0x1027, which rebuild the people label and the adapter.
   */
  private fun onChangeViewModelStateParticipantsList(Viewmodel_StateParticipantsList: ObservableArrayList<BillParticipant>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
        return true
      }
    }
    return false
  }

  /**
   * Local field 1, the state value. Each property id maps to its own bit, so only dependent views
   * rebind. For example, id 49 sets 0x200, caught by mask 0x1226, which recomputes edit-text
   * visibility from isLoading. Unknown ids return false and schedule nothing.
   */
  private fun onChangeViewModelStateGetValue(Viewmodel_StateGetValue: AddSettlementState?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
        return true
      }
    }
    if (fieldId == 35) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
        return true
      }
    }
    if (fieldId == 77) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
        return true
      }
    }
    if (fieldId == 84) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
        return true
      }
    }
    if (fieldId == 49) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
        return true
      }
    }
    if (fieldId == 23) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
        return true
      }
    }
    if (fieldId == 18) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800L
        return true
      }
    }
    // Field 59 reuses bit 0x1, the participants-list bit, so the label and adapter are rebuilt.
    if (fieldId == 59) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
        return true
      }
    }
    return false
  }

  /**
   * Local field 3 is the same state object registered as CommonState. Its bit 0x8 leads to
   * toolbar.setState under mask 0x102E.
   */
  private fun onChangePlDormeviaCoreBaseCommonStateViewModelState(Pl_Dormevia_Core_Base_CommonState_ViewModelState: CommonState?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
        return true
      }
    }
    return false
  }

  /**
   * Local field 4. Bit 0x10 is outside mask 0x1FEF, so it never makes executeBindings re-read the
   * state.
   */
  private fun onChangeToolbarLayout(ToolbarLayout: ItemToolbarBinding?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
        return true
      }
    }
    return false
  }

  /**
   * Local field 2, the LiveData itself. A new value sets 0x4, which is in every state mask, so all
   * state-dependent views rebind. Ids 49, 84 and 59 set the same bits as the state-value handler.
   */
  private fun onChangeViewModelState(Viewmodel_State: StateLiveData<AddSettlementState>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
        return true
      }
    }
    if (fieldId == 49) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
        return true
      }
    }
    if (fieldId == 84) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
        return true
      }
    }
    if (fieldId == 59) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
        return true
      }
    }
    return false
  }

  /**
   * Only BR.viewModel is accepted; any other id returns false to tell the caller the variable is
   * not part of this layout.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    when(variableId)
    {
      BR.viewModel -> {
        setViewModel(variable as (AddSettlementViewModel?))
      }
      else -> {
        return false
      }
    }
    return true
  }

  /**
   * Dispatches by the local id given at registration; ids outside 0 to 4 return false.
   */
  protected override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean  {
    when(localFieldId)
    {
      0 -> {
        return onChangeViewModelStateParticipantsList(observable as (ObservableArrayList<BillParticipant>?), fieldId)
      }
      1 -> {
        return onChangeViewModelStateGetValue(observable as (AddSettlementState?), fieldId)
      }
      2 -> {
        return onChangeViewModelState(observable as (StateLiveData<AddSettlementState>?), fieldId)
      }
      3 -> {
        return onChangePlDormeviaCoreBaseCommonStateViewModelState(observable as (CommonState?), fieldId)
      }
      4 -> {
        return onChangeToolbarLayout(observable as (ItemToolbarBinding?), fieldId)
      }
    }
    return false
  }

  /**
   * Bit 0x20 is in every state mask and in 0x1020. A new view model therefore re-registers
   * observers and rebinds the text watchers and the toolbar view model.
   */
  public override fun setViewModel(viewModel: AddSettlementViewModel?) {
    this@AddSettlementBindingImpl.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(BR.viewModel)
    requestRebind()
  }

  /**
   * Passes the owner to both includes so their LiveData observation follows the same lifecycle.
   */
  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    (toolbarBinding).setLifecycleOwner(lifecycleOwner)
    this.toolbar.setLifecycleOwner(lifecycleOwner)
  }

  protected override fun executeBindings()  {
    var viewModelState: StateLiveData<AddSettlementState>? = null
    var dirtyFlags: Long = 0
    var viewModelStateDescription: String? = null
    var viewModelStateName: String? = null
    var viewModelStateValue: AddSettlementState? = null
    var plDormeviaCoreBaseCommonStateViewModelState: CommonState? = null
    var viewModelStateParticipantsList: ObservableArrayList<BillParticipant>? = null
    var editTextVisibility: Int = 0
    var participantsLabelTextColor: Int = 0
    var currencyTextValue: String? = null
    var viewModelStateValidationResultsNameInvalid: Boolean = false
    var viewModelStateValidationResultsParticipantsInvalid: Boolean = false
    var visibleValidationResults: BaseVisibleValidationResults? = null
    var validationResults: AddSettlementValidationResults? = null
    var nameEditHintTextColor: Int = 0
    var viewModelItemBinding: OnItemBindClass<BillParticipant>? = null
    var viewModelStateCurrency: Currency? = null
    var participantsLabelText: String? = null
    var toolbarTitle: String? = null

    // Copies and clears the flags under the lock. Changes that arrive while this pass runs set
    // fresh bits and cause another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var viewModel: AddSettlementViewModel? = this@AddSettlementBindingImpl.viewModel
    // 0x1FEF is every bit except 0x10, so a toolbar-only change skips reading the state.
    if (dirtyFlags and 0x1FEFL != 0L) {
      viewModelState = viewModel?.state
      // Each registration replaces the previous observer for that local id, so switching view
      // model or state value stops tracking the old object.
      updateLiveDataRegistration(2, viewModelState)
      viewModelStateValue = viewModelState?.value
      updateRegistration(1, viewModelStateValue)
      if (dirtyFlags and 0x1027L != 0L) {
        viewModelStateParticipantsList = viewModelStateValue?.participantsList
        updateRegistration(0, viewModelStateParticipantsList)

        val viewModelStateParticipantsListSize = viewModelStateParticipantsList?.size ?: 0

        // Example: three participants give the people string followed by ": 3"; a null list counts
        // as 0.
        participantsLabelText = participantsLabel.resources.getString(R.string.people) + ": " + viewModelStateParticipantsListSize
      }
      if (dirtyFlags and 0x102EL != 0L) {
        plDormeviaCoreBaseCommonStateViewModelState = viewModelStateValue
        updateRegistration(3, plDormeviaCoreBaseCommonStateViewModelState)
      }
      if (dirtyFlags and 0x10A6L != 0L) {
        viewModelStateName = viewModelStateValue?.name
      }
      if (dirtyFlags and 0x1126L != 0L) {
        visibleValidationResults = viewModelStateValue?.visibleValidationResults
        // If the results are null, both invalid flags stay false, giving the normal colours.
        validationResults = visibleValidationResults as AddSettlementValidationResults?
        if (validationResults != null) {
          viewModelStateValidationResultsParticipantsInvalid = validationResults.participant
          viewModelStateValidationResultsNameInvalid = validationResults.title
        }
        if (dirtyFlags and 0x1126L != 0L) {
          // Bits OR-ed into the local copy from here on are above 0x1000 and are never written
          // back to mDirtyFlags.
          if (viewModelStateValidationResultsParticipantsInvalid) {
            dirtyFlags = dirtyFlags or 0x100000L
          } else {
            dirtyFlags = dirtyFlags or 0x80000L
          }
        }
        if (dirtyFlags and 0x1126L != 0L) {
          if (viewModelStateValidationResultsNameInvalid) {
            dirtyFlags = dirtyFlags or 0x10000L
          } else {
            dirtyFlags = dirtyFlags or 0x8000L
          }
        }
        // Invalid participants colour the label dormevia_red, otherwise dormevia_black. An invalid
        // title colours nameEdit's hint red, otherwise dormevia_black_60_alpha.
        participantsLabelTextColor = if (viewModelStateValidationResultsParticipantsInvalid) ViewDataBinding.getColorFromResource(participantsLabel, R.color.dormevia_red) else ViewDataBinding.getColorFromResource(participantsLabel, R.color.dormevia_black)
        nameEditHintTextColor = if (viewModelStateValidationResultsNameInvalid) ViewDataBinding.getColorFromResource(nameEdit, R.color.dormevia_red) else ViewDataBinding.getColorFromResource(nameEdit, R.color.dormevia_black_60_alpha)
      }
      if (dirtyFlags and 0x1426L != 0L) {
        viewModelStateDescription = viewModelStateValue?.description
      }
      if (dirtyFlags and 0x1226L != 0L) {

        val viewModelStateIsLoading = viewModelStateValue?.isLoading ?: false

        if (dirtyFlags and 0x1226L != 0L) {
          if (viewModelStateIsLoading) {
            dirtyFlags = dirtyFlags or 0x40000L
          } else {
            dirtyFlags = dirtyFlags or 0x20000L
          }
        }
        // While loading, both edit texts are GONE; otherwise they are VISIBLE. A null state counts
        // as not loading.
        editTextVisibility = if (viewModelStateIsLoading) View.GONE else View.VISIBLE
      }
      if (dirtyFlags and 0x1066L != 0L) {

        val viewModelStateNotInEditMode: Boolean = !(viewModelStateValue?.isInEditMode ?: false)
        if (dirtyFlags and 0x1066L != 0L) {
          if (viewModelStateNotInEditMode) {
            dirtyFlags = dirtyFlags or 0x4000L
          } else {
            dirtyFlags = dirtyFlags or 0x2000L
          }
        }
        // A null state counts as not in edit mode, so it shows the new_settlement title.
        toolbarTitle = if (viewModelStateNotInEditMode) root.resources.getString(R.string.new_settlement) else root.resources.getString(R.string.edit_settlement)
      }
      if (dirtyFlags and 0x1826L != 0L) {
        viewModelStateCurrency = viewModelStateValue?.currency
        // For example, a currency with code EUR shows "EUR >".
        currencyTextValue = (viewModelStateCurrency?.currencyCode) + " >"
      }
      if (dirtyFlags and 0x1027L != 0L) {
        viewModelItemBinding = viewModel?.itemBinding
      }
      // viewModel is cleared when neither 0x20 nor 0x1000 is set. It is read again only under that
      // same pair of bits at the text-watcher step, so nothing reads the cleared value.
      if (dirtyFlags and 0x1020L == 0L) {
        viewModel = null
      }
    } else {
      viewModel = null
    }
    if (dirtyFlags and 0x1426L != 0L) {
      TextViewBindingAdapter.setText(this.descriptionEdit, viewModelStateDescription)
    }
    if (dirtyFlags and 0x1226L != 0L) {
      this.descriptionEdit.visibility = editTextVisibility
      this.nameEdit.visibility = editTextVisibility
    }
    // Text watchers and the toolbar view model are rebound only when the view model changes or on
    // a full refresh.
    if (dirtyFlags and 0x1020L != 0L) {
      bindTextWatcher(this.descriptionEdit, true, viewModel)
      bindTextWatcher(this.nameEdit, true, viewModel)
      toolbarBinding.setViewModel(viewModel)
    }
    // One-time wiring on a full refresh: inverse listeners, click listeners, layout manager and
    // toolbar back/close flags.
    if (dirtyFlags and 0x1000L != 0L) {
      // descriptionEdit's watcher calls nameChangeListener, which writes description; nameEdit's
      // watcher calls descriptionChangeListener, which writes name.
      TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, nameChangeListener)
      TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, descriptionChangeListener)
      this.currencyRow.setOnClickListener(mCallback10)
      this.populate.setOnClickListener(mCallback11)
      this.recipientsList.layoutManager = LinearLayoutManager(this.recipientsList.context)
      toolbarBinding.setAllowBack(false)
      toolbarBinding.setAllowClose(true)
    }
    if (dirtyFlags and 0x10A6L != 0L) {
      TextViewBindingAdapter.setText(this.nameEdit, viewModelStateName)
    }
    if (dirtyFlags and 0x1126L != 0L) {
      this.nameEdit.setHintTextColor(nameEditHintTextColor)
      this.participantsLabel.setTextColor(participantsLabelTextColor)
    }
    if (dirtyFlags and 0x102EL != 0L) {
      this.toolbar.setState(plDormeviaCoreBaseCommonStateViewModelState)
    }
    if (dirtyFlags and 0x1826L != 0L) {
      TextViewBindingAdapter.setText(this.currencyText, currencyTextValue)
    }
    if (dirtyFlags and 0x1027L != 0L) {
      TextViewBindingAdapter.setText(this.participantsLabel, participantsLabelText)
      // Rebuilds the adapter from the view model's itemBinding and the observable participants
      // list, so later list changes notify through field 0.
      BindingRecyclerViewAdapters.setAdapter(this.recipientsList, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelStateParticipantsList, null, null, null, null)
    }
    if (dirtyFlags and 0x1066L != 0L) {
      toolbarBinding.setTitleMiddle(toolbarTitle)
    }
    // Included bindings run last, so values set on them above apply in this same pass.
    executeBindingsOn((toolbarBinding))
    executeBindingsOn(this.toolbar)
  }
  // Listener Stub Implementations
  public override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
    // Ids 1 and 2 come from the two IndexedClickListener instances. With no view model the click
    // is ignored.
    when(sourceId)
    {
      1 -> {
        // localize variables for thread safety
        // viewModel
        val viewModel: AddSettlementViewModel? = this@AddSettlementBindingImpl.viewModel

        if (viewModel != null) {

          viewModel.fireSingleEvent(AddSettlementSingleEvent.ACTION_CHOOSE_CURRENCY)
        }
      }
      2 -> {
        // localize variables for thread safety
        // viewModel
        val viewModel: AddSettlementViewModel? = this@AddSettlementBindingImpl.viewModel

        if (viewModel != null) {

          viewModel.fireSingleEvent(AddSettlementSingleEvent.ACTION_ADD_PARTICIPANTS)
        }
      }
    }
  }
  companion object {
    /**
     * For layout index 0 (the root), item_toolbar fills binding slot 8 and item_loading fills slot
     * 9, out of 10 slots.
     */
    @JvmStatic private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)
    init {
      sIncludes.setIncludes(0,
          arrayOf("item_toolbar", "item_loading"),
          intArrayOf(8, 9),
          intArrayOf(R.layout.item_toolbar, R.layout.item_loading))
    }
  }
}
