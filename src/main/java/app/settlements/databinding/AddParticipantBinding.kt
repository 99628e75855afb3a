/*
 * Binds an add-participant form to an AddParticipantViewModel's state LiveData: four EditTexts
 * plus an included toolbar binding. executeBindings registers the LiveData in slot 2 and its
 * current AddParticipantState in slot 1. It then copies forename, surname, email, phone, the edit
 * or new title and a validation-driven hint color into the views, each gated by its own dirty-bit
 * mask. In the other direction, four InverseBindingListener watchers copy typed text into the
 * state, mark it changed and notify a property id. onChangeViewModelStateGetValue maps that id
 * back to a dirty bit. The toolbar binding shares this binding's invalidation, pending check,
 * lifecycle owner and execution.
 */
package app.settlements.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.bindTextWatcher
import app.binding.layout.ItemToolbarBinding
import app.settlements.factory.addparticipant.AddParticipantValidationResults
import pl.dormevia.R
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.settlements.feature.addparticipant.AddParticipantState
import pl.dormevia.settlements.feature.addparticipant.AddParticipantViewModel

open class AddParticipantBinding : ActivityAddParticipantBinding {
  // views
  val rootLayout: RelativeLayout
  val fieldsLayout: LinearLayout
  lateinit var nameInput: EditText
  lateinit var surnameInput: EditText
  lateinit var emailInput: EditText
  lateinit var phoneInput: EditText
  // values
  val nameWatcher = object : InverseBindingListener {
    override fun onChange() {
      val s = TextViewBindingAdapter.getTextString(this@AddParticipantBinding.nameInput)

      val validationState = mViewModel?.state?.value
      validationState?.run {
        hasChangeOccurred = true
        forename = s
        notifyPropertyChanged(32)
      }
    }
  }
  /**
   * Same pattern for the other three inputs: surname notifies 76 (bit 128L), email 27 (bit 256L)
   * and phone 61 (bit 512L).
   */
  val surnameWatcher = object : InverseBindingListener {
    override fun onChange() {
      val s = TextViewBindingAdapter.getTextString(this@AddParticipantBinding.surnameInput)

      val validationState = mViewModel?.state?.value
      validationState?.run {
        hasChangeOccurred = true
        surname = s
        notifyPropertyChanged(76)
      }
    }
  }
  val emailWatcher = object : InverseBindingListener {
    override fun onChange() {
      val s = TextViewBindingAdapter.getTextString(this@AddParticipantBinding.emailInput)

      val validationState = mViewModel?.state?.value
      validationState?.run {
        hasChangeOccurred = true
        email = s
        notifyPropertyChanged(27)
      }
    }
  }
  val phoneWatcher = object : InverseBindingListener {
    override fun onChange() {
      val s = TextViewBindingAdapter.getTextString(this@AddParticipantBinding.phoneInput)

      val validationState = mViewModel?.state?.value
      validationState?.run {
        hasChangeOccurred = true
        phone = s
        notifyPropertyChanged(61)
      }
    }
  }
  // dirty flag
  var mDirtyFlags = -1L

  /**
   * Slots: 0 is the toolbar binding, 1 the current state object and 2 the state LiveData, matching
   * the three slots declared in the super call.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeToolbarLayout(`object` as ItemToolbarBinding?, fieldId)
      1 -> return onChangeViewModelStateGetValue(`object` as AddParticipantState?, fieldId)
      2 -> return onChangeViewModelState(`object` as StateLiveData<AddParticipantState>?, fieldId)
    }
    return false
  }

  private fun onChangeToolbarLayout(Toolbar: ItemToolbarBinding?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 1L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelStateGetValue(ViewModelStateGetValue: AddParticipantState?,
      fieldId: Int): Boolean {
    // fieldId 0 means the whole state object changed; its bit 2 is in every value mask below, so
    // all views refresh, while a named property sets only its own bit.
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 2L
        }
        return true
      }
      35 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 16L
        }
        return true
      }
      32 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 32L
        }
        return true
      }
      84 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 64L
        }
        return true
      }
      76 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 128L
        }
        return true
      }
      27 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 256L
        }
        return true
      }
      61 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 512L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelState(ViewModelState: StateLiveData<AddParticipantState>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 4L
        }
        return true
      }
    }
    return false
  }

  /**
   * Example: typing in surnameInput leaves bit 128 set. 128 matches 0x7fe, so the state is reread.
   * Among the value masks only 0x48e contains 128, so surnameInput alone gets its text set again
   * and the other inputs and the title stay untouched.
   */
  override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    var viewModelStateGetValuePhone: String? = null
    var nameInputHintTextColor = 0
    var viewModelStateGetValueEmail: String? = null
    var string: String? = null
    var viewModelStateGetValueForename: String? = null
    var viewModelStateGetValueSurname: String? = null
    val viewModel = mViewModel
    // 0x7fe covers every bit except the toolbar's bit 1, which no mask in this method reads;
    // toolbar work runs in the unconditional executeBindingsOn at the end.
    if (dirtyFlags and 0x7feL != 0L) {
      // read viewModel.state
      val viewModelState = viewModel?.state
      // LiveData changes are delivered only once a lifecycle owner is set, which setLifecycleOwner
      // supplies to this binding and the toolbar.
      updateLiveDataRegistration(2, viewModelState)
      val viewModelStateGetValue = viewModelState?.value
      // Observing the state object itself is what lets the watchers' property notifications come
      // back as dirty bits.
      updateRegistration(1, viewModelStateGetValue)
      if (dirtyFlags and 0x60eL != 0L) {

        // read viewModel.state.getValue().getPhone()
        viewModelStateGetValuePhone = viewModelStateGetValue?.phone
      }

      // 0x41e adds bit 16 (property 35) to the shared bits 2, 4, 8 and 0x400, so only that
      // property, a new state or model, or full invalidation recomputes the title.
      if (dirtyFlags and 0x41eL != 0L) {

        // read viewModel.state.getValue().isInEditMode()
        val viewModelStateGetValueIsInEditMode = viewModelStateGetValue?.isInEditMode ?: false
        if (dirtyFlags and 0x41eL != 0L) {
          dirtyFlags = if (viewModelStateGetValueIsInEditMode) {
            dirtyFlags or 0x4000L
          } else {
            dirtyFlags or 0x2000L
          }
        }
        // read viewModel.state.getValue().isInEditMode() ? @string/edit_person : @string/new_person
        string = if (viewModelStateGetValueIsInEditMode) this.root.resources.getString(
            R.string.edit_person) else this.root.resources.getString(R.string.new_person)
      }
      if (dirtyFlags and 0x44eL != 0L) {

        // read viewModel.state.getValue().getVisibleValidationResults()
        val viewModelStateGetValueAddParticipantValidationResults = viewModelStateGetValue?.visibleValidationResults
        // Bit 64 (property 84) gates this; with no validation results the forename flag reads
        // false and the hint keeps dormevia_black_60_alpha.
        val androidxDatabindingViewDataBindingSafeUnboxAddParticipantValidationResultsGetForename = (viewModelStateGetValueAddParticipantValidationResults as AddParticipantValidationResults?)?.forename ?: false
        if (dirtyFlags and 0x44eL != 0L) {
          dirtyFlags = if (androidxDatabindingViewDataBindingSafeUnboxAddParticipantValidationResultsGetForename) {
            dirtyFlags or 0x1000L
          } else {
            dirtyFlags or 0x800L
          }
        }
        // the hint turns red while the forename is flagged by the validation results
        nameInputHintTextColor = getColorFromResource(this.nameInput,
            if (androidxDatabindingViewDataBindingSafeUnboxAddParticipantValidationResultsGetForename) R.color.dormevia_red else R.color.dormevia_black_60_alpha)
      }
      if (dirtyFlags and 0x50eL != 0L) {

        // read viewModel.state.getValue().getEmail()
        viewModelStateGetValueEmail = viewModelStateGetValue?.email
      }
      if (dirtyFlags and 0x42eL != 0L) {

        // read viewModel.state.getValue().getForename()
        viewModelStateGetValueForename = viewModelStateGetValue?.forename
      }
      if (dirtyFlags and 0x48eL != 0L) {

        // read viewModel.state.getValue().getSurname()
        viewModelStateGetValueSurname = viewModelStateGetValue?.surname
      }
    }
    if (dirtyFlags and 0x42eL != 0L) {

      TextViewBindingAdapter.setText(this.nameInput, viewModelStateGetValueForename)
    }
    if (dirtyFlags and 0x44eL != 0L) {

      this.nameInput.setHintTextColor(nameInputHintTextColor)
    }
    // 0x408 fires when a view model is set or on full invalidation, the cases where the inputs and
    // the toolbar must receive the new model.
    if (dirtyFlags and 0x408L != 0L) {
      bindTextWatcher(this.nameInput, true, viewModel)
      bindTextWatcher(this.surnameInput, true, viewModel)
      bindTextWatcher(this.emailInput, true, viewModel)
      bindTextWatcher(this.phoneInput, true, viewModel)

      this.toolbarBinding.viewModel = viewModel
    }
    // Only the invalidation bit reaches here, so watchers and the toolbar's back and close flags
    // are installed once per invalidateAll. Of setTextWatcher's listener slots, only the
    // text-changed InverseBindingListener slot is filled; the before, on and after callbacks are
    // null.
    if (dirtyFlags and 0x400L != 0L) {

      TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameWatcher)
      TextViewBindingAdapter.setTextWatcher(this.surnameInput, null, null, null, surnameWatcher)
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher)
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher)
      this.toolbarBinding.allowBack = false
      this.toolbarBinding.allowClose = true
    }
    if (dirtyFlags and 0x48eL != 0L) {

      TextViewBindingAdapter.setText(this.surnameInput, viewModelStateGetValueSurname)
    }
    if (dirtyFlags and 0x50eL != 0L) {

      TextViewBindingAdapter.setText(this.emailInput, viewModelStateGetValueEmail)
    }
    if (dirtyFlags and 0x60eL != 0L) {

      TextViewBindingAdapter.setText(this.phoneInput, viewModelStateGetValuePhone)
    }
    if (dirtyFlags and 0x41eL != 0L) {

      this.toolbarBinding.setTitleMiddle(string)
    }
    // Runs the toolbar binding's pending work on every pass, even when none of this binding's own
    // masks matched.
    ViewDataBinding.executeBindingsOn(toolbarBinding)
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x400 is in every mask, so the next pass rereads and rewrites every view and reinstalls
      // the watchers.
      mDirtyFlags = 0x400L
    }
    toolbarBinding.invalidateAll()
    requestRebind()
  }

  /**
   * Pending while either this binding or the included toolbar binding still has dirty bits.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L)
        return true
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (83 == variableId) {
      setViewModel(variable as AddParticipantViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * The view model itself is not registered for changes; bit 8 is in every value mask, so setting
   * a model refreshes all fields and the text-watcher bindings.
   */
  override fun setViewModel(ViewModel: AddParticipantViewModel?) {
    this.mViewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(83)
    super.requestRebind()
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    toolbarBinding.setLifecycleOwner(lifecycleOwner)
  }

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, null))

  /**
   * mapBindings collects seven entries: index 6 is the included toolbar binding and 0 to 5 are the
   * views assigned below. setTag(null) clears the tag each view was located by.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View,
      bindings: Array<Any?>) : super(bindingComponent, root, 3
      , bindings[6] as ItemToolbarBinding

  ) {

    this.rootLayout = bindings[0] as RelativeLayout
    this.rootLayout.setTag(null)
    this.fieldsLayout = bindings[1] as LinearLayout
    this.fieldsLayout.setTag(null)
    this.nameInput = bindings[2] as EditText
    this.nameInput.setTag(null)
    this.surnameInput = bindings[3] as EditText
    this.surnameInput.setTag(null)
    this.emailInput = bindings[4] as EditText
    this.emailInput.setTag(null)
    this.phoneInput = bindings[5] as EditText
    this.phoneInput.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  companion object {
    val includes = ViewDataBinding.IncludedLayouts(7)


    init {
      // Declares item_toolbar as included under the view at index 1, with its binding stored by
      // mapBindings at index 6.
      includes.setIncludes(1, arrayOf("item_toolbar"), intArrayOf(6),
          intArrayOf(R.layout.item_toolbar))

    }
  }
}
