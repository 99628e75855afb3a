/*
 * Runs a withdrawal form: an amount field, an agreement checkbox, a donation spinner, two buttons
 * and an included toolbar, all fed from a WithdrawalViewModel's observable fields. Each observable
 * is registered in its own slot. A change in a slot sets one dirty bit, and executeBindings uses
 * that bit to reread only that field and update only the views that depend on it. Two inverse
 * listeners write the typed text and the checkbox state back into the view model, which sets the
 * same bits again. Clicks go to two listener classes that post the withdrawal through the API, one
 * with a donation and one without.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.ItemBinding

import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.util.TokenManager

import e.a.a.withdraw.WithdrawErrorListener
import e.a.a.withdraw.WithdrawSuccessListener
import e.a.a.withdraw.WithdrawalViewModel

class WithdrawalFormBinding(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : WithdrawRemindBinding(bindingComponent, root, 8,
    bindings[9] as FrameLayout, bindings[7] as EditText, bindings[3] as CheckBox, bindings[2] as Button,
    bindings[5] as AppCompatSpinner,
    bindings[8] as ToolbarOldBinding) {

  /**
   * Both click listeners are created lazily in executeBindings and reused on later passes; only
   * their viewModel is swapped.
   */
  var withdrawClickListener: WithdrawClickListener? = null
  var choiceWithdrawClickListener: ChoiceWithdrawClickListener? = null

  // Writes the typed amount back into the view model's custom donation value
  var customDonationHintListener: InverseBindingListener = object : InverseBindingListener {
    // Each edit of the amount field writes customDonationValue. That sets bit 0x40, which reruns
    // the field's text and the donate button's enabled check. Nothing is written while the view
    // model or its field is null.
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(amountInput)
      val model = viewModel
      if (model != null) {
        val value = model.customDonationValue
        if (value != null) {
          value.set(text)
        }
      }
    }
  }
  /**
   * Installed on the checkbox during a full rebind. Toggling it writes agreementChecked, which
   * sets bit 0x2 and switches which button is shown.
   */
  var checkedListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val checked = agreeCheckBox.isChecked
      val model = viewModel
      if (model != null) {
        val agreement = model.agreementChecked
        if (agreement != null) {
          agreement.set(checked)
        }
      }
    }
  }

  // One bit per observed field, 0x100 requests a full rebind
  var mDirtyFlags = -1L

  val rootLayout: ConstraintLayout
  val withdrawButton: TextView
  val donationContainer: RelativeLayout
  val customDonationHintText: TextView

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds))

  init {
    amountInput.setTag(null)
    agreeCheckBox.setTag(null)
    donateButton.setTag(null)
    rootLayout = bindings[0] as ConstraintLayout
    rootLayout.setTag(null)
    withdrawButton = bindings[1] as TextView
    withdrawButton.setTag(null)
    donationContainer = bindings[4] as RelativeLayout
    donationContainer.setTag(null)
    customDonationHintText = bindings[6] as TextView
    customDonationHintText.setTag(null)
    donationSpinner.setTag(null)
    setRootTag(root)
    // Starts with only the full-rebind bit 0x100 set, and also invalidates the toolbar.
    invalidateAll()
  }

  /**
   * Field id 0 from the included toolbar sets bit 0x1. That bit lies outside the 0x1fe mask, so by
   * itself it rereads no view-model field; it only leads to the toolbar being executed at the end
   * of the pass.
   */
  private fun onChangeToolbarLayout(toolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags.or(0x1L)
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x20 is part of every view-model mask in executeBindings, so a new or changed view model
   * rereads and re-registers every field.
   */
  private fun onChangeViewModel(viewModel: WithdrawalViewModel?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags.or(0x20L)
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelAgreementChecked(viewModelAgreementChecked: ObservableBoolean?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags.or(0x2L)
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelCustomDonationHint(viewModelCustomDonationHint: ObservableField<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags.or(0x10L)
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelCustomDonationInputEnabled(viewModelCustomDonationInputEnabled: ObservableBoolean?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags.or(0x4L)
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelCustomDonationValue(viewModelCustomDonationValue: ObservableField<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags.or(0x40L)
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelDefaultPositionSpinner(viewModelDefaultPositionSpinner: ObservableInt?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags.or(0x80L)
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelDonationItems(viewModelDonationItems: ObservableList<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags.or(0x8L)
      }
      return true
    }
    return false
  }

  /**
   * Slots 0 to 7 map to these bits: 0x1 toolbar, 0x2 agreementChecked, 0x4
   * customDonationInputEnabled, 0x8 donationItems, 0x10 customDonationHint, 0x20 view model, 0x40
   * customDonationValue and 0x80 defaultPositionSpinner. Bits from 0x200 up are set only inside
   * this method, to carry branch results forward.
   */
  public override fun executeBindings() {
    var dirtyFlags = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags = 0L
      flags
    }
    val model = viewModel
    var agreementChecked: Boolean
    var donateButtonVisibility: Int
    var customDonationInputEnabled: Boolean
    var withdrawListener: WithdrawClickListener?
    var choiceWithdrawListener: ChoiceWithdrawClickListener?
    var customDonationHint: String?
    var customDonationValueField: ObservableField<String>?
    var customDonationValue: String?
    var defaultPosition: Int
    var donationItems: ObservableList<String>?
    var itemBinding: ItemBinding<String>?
    var customDonationInputVisibility: Int
    var withdrawButtonVisibility: Int
    // The 0x1fe mask covers every bit except the toolbar's. When none of those bits is set, all
    // locals keep their defaults and only the toolbar is executed.
    if ((0x1feL and dirtyFlags) != 0L) {
      customDonationInputVisibility = View.GONE
      // Mask 0x122 means the agreement field, the view model or a full rebind. Checked shows the
      // donate button and the donation container and hides the withdraw button; unchecked does the
      // reverse, so exactly one of the two buttons is visible.
      if ((dirtyFlags and 0x122L) != 0L) {
        val agreementCheckedField: ObservableBoolean? = model?.agreementChecked
        updateRegistration(1, agreementCheckedField)
        agreementChecked = agreementCheckedField?.get() ?: false
        dirtyFlags = if (agreementChecked) {
          dirtyFlags or 0x10000L or 0x40000L
        } else {
          dirtyFlags or 0x8000L or 0x20000L
        }
        donateButtonVisibility = if (agreementChecked) View.VISIBLE else View.GONE
        withdrawButtonVisibility = if (agreementChecked) View.GONE else View.VISIBLE
      } else {
        agreementChecked = false
        donateButtonVisibility = 0
        withdrawButtonVisibility = 0
      }
      // Mask 0x164 also includes the typed value, because the donate button's enabled state
      // depends on both. Bit 0x1000 records that input is enabled, so the value is read below;
      // 0x800 records that it is not.
      if ((dirtyFlags and 0x164L) != 0L) {
        val inputEnabledField: ObservableBoolean? = model?.customDonationInputEnabled
        updateRegistration(2, inputEnabledField)
        customDonationInputEnabled = inputEnabledField?.get() ?: false
        dirtyFlags = dirtyFlags or (if (customDonationInputEnabled) 0x1000L else 0x800L)
        if ((dirtyFlags and 0x124L) != 0L) {
          dirtyFlags = dirtyFlags or (if (customDonationInputEnabled) 0x4000L else 0x2000L)
        }
        // Whenever this visibility is applied, under mask 0x124, it is VISIBLE only if custom
        // input is enabled and GONE otherwise.
        if ((dirtyFlags and 0x124L) == 0L || customDonationInputEnabled) {
          customDonationInputVisibility = View.VISIBLE
        }
      } else {
        customDonationInputEnabled = false
        customDonationInputVisibility = 0
      }
      // With a null model, both listeners stay null, so the click listeners set below are cleared.
      if ((dirtyFlags and 0x120L) != 0L && model != null) {
        val withdraw = withdrawClickListener ?: WithdrawClickListener().also { withdrawClickListener = it }
        withdraw.viewModel = model
        withdrawListener = withdraw
        val choiceWithdraw = choiceWithdrawClickListener ?: ChoiceWithdrawClickListener().also { choiceWithdrawClickListener = it }
        choiceWithdraw.viewModel = model
        choiceWithdrawListener = choiceWithdraw
      } else {
        withdrawListener = null
        choiceWithdrawListener = null
      }
      // The items and their ItemBinding are read together, but only the list is registered, in
      // slot 3. A change reported by the list sets bit 0x8 and rebuilds the spinner adapter.
      if ((dirtyFlags and 0x128L) != 0L) {
        if (model != null) {
          donationItems = model.donationItems
          itemBinding = model.itemBinding
        } else {
          donationItems = null
          itemBinding = null
        }
        updateRegistration(3, donationItems)
      } else {
        donationItems = null
        itemBinding = null
      }
      if ((dirtyFlags and 0x130L) != 0L) {
        val hintField: ObservableField<String>? = model?.customDonationHint
        updateRegistration(4, hintField)
        customDonationHint = hintField?.get()
      } else {
        customDonationHint = null
      }
      if ((dirtyFlags and 0x160L) != 0L) {
        customDonationValueField = model?.customDonationValue
        updateRegistration(6, customDonationValueField)
        customDonationValue = customDonationValueField?.get()
      } else {
        customDonationValueField = null
        customDonationValue = null
      }
      // A null model or a null position field gives position 0.
      if ((dirtyFlags and 0x1a0L) != 0L) {
        val positionField: ObservableInt? = model?.defaultPositionSpinner
        updateRegistration(7, positionField)
        defaultPosition = positionField?.get() ?: 0
      } else {
        defaultPosition = 0
      }
    } else {
      defaultPosition = 0
      customDonationInputVisibility = 0
      agreementChecked = false
      donateButtonVisibility = 0
      customDonationInputEnabled = false
      withdrawListener = null
      choiceWithdrawListener = null
      withdrawButtonVisibility = 0
      customDonationHint = null
      customDonationValueField = null
      customDonationValue = null
      itemBinding = null
      donationItems = null
    }
    var customDonationValueNotEmpty: Boolean
    // Runs only when input is enabled (bit 0x1000). It rereads the value field, so an empty string
    // or null gives false and "10" gives true.
    if ((dirtyFlags and 0x1000L) != 0L) {
      if (model != null) {
        customDonationValueField = model.customDonationValue
      }
      updateRegistration(6, customDonationValueField)
      if (customDonationValueField != null) {
        customDonationValue = customDonationValueField.get()
      }
      customDonationValueNotEmpty = (customDonationValue?.length ?: 0) > 0
    } else {
      customDonationValueNotEmpty = false
    }
    // Disabled input forces the flag to false. After this, bit 0x400 means enabled input with a
    // non-empty value, and 0x200 means any other case.
    if ((dirtyFlags and 0x164L) != 0L) {
      if (!customDonationInputEnabled) {
        customDonationValueNotEmpty = false
      }
      dirtyFlags = dirtyFlags or (if (customDonationValueNotEmpty) 0x400L else 0x200L)
    } else {
      customDonationValueNotEmpty = false
    }
    // The donate button is enabled when custom input is disabled, or when it is enabled and holds
    // text. Disabled input sets 0x200, giving !false = true. Enabled input with "" also sets
    // 0x200, giving false. Enabled input with "10" sets 0x400, and the check below sets true.
    var buttonEnabled = if ((dirtyFlags and 0x200L) != 0L) !customDonationInputEnabled else false
    val buttonEnabledDirty = dirtyFlags and 0x164L
    if (buttonEnabledDirty != 0L) {
      if (customDonationValueNotEmpty) {
        buttonEnabled = true
      }
    } else {
      buttonEnabled = false
    }
    if ((dirtyFlags and 0x124L) != 0L) {
      amountInput.setVisibility(customDonationInputVisibility)
      customDonationHintText.setVisibility(customDonationInputVisibility)
    }
    if ((dirtyFlags and 0x160L) != 0L) {
      TextViewBindingAdapter.setText(amountInput, customDonationValue)
    }
    // Full-rebind-only work: installs both inverse listeners and sets the toolbar's fixed title,
    // with back on and close off.
    if ((dirtyFlags and 0x100L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, customDonationHintListener)
      CompoundButtonBindingAdapter.setListeners(agreeCheckBox, null, checkedListener)
      toolbarBinding.setTitleMiddle(root.resources.getString(R.string.label_transcation_cost))
      toolbarBinding.setAllowBack(true)
      toolbarBinding.setAllowClose(false)
    }
    if ((dirtyFlags and 0x122L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(agreeCheckBox, agreementChecked)
      donateButton.setVisibility(donateButtonVisibility)
      withdrawButton.setVisibility(withdrawButtonVisibility)
      donationContainer.setVisibility(donateButtonVisibility)
    }
    // The donate button sends the chosen donation and the withdraw button sends none. The toolbar
    // gets the same view model.
    if ((dirtyFlags and 0x120L) != 0L) {
      donateButton.setOnClickListener(choiceWithdrawListener)
      withdrawButton.setOnClickListener(withdrawListener)
      toolbarBinding.setViewModel(model)
    }
    if (buttonEnabledDirty != 0L) {
      donateButton.setEnabled(buttonEnabled)
    }
    if ((0x130L and dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(customDonationHintText, customDonationHint)
    }
    if ((0x1a0L and dirtyFlags) != 0L) {
      app.ui.helpers.setSpinnerSelection(donationSpinner, defaultPosition)
    }
    // The adapter uses item_donation_drop for each entry. It is rebuilt only when the list bit,
    // the view model bit or the full-rebind bit is set.
    if ((dirtyFlags and 0x128L) != 0L) {
      BindingCollectionAdapters.setAdapter(donationSpinner, itemBinding, null, donationItems, null, R.layout.item_donation_drop, null,
          null)
    }
    // The included toolbar is executed on every pass, even when none of this binding's bits was
    // set.
    ViewDataBinding.executeBindingsOn(toolbarBinding)
  }

  /**
   * Returns true if this binding has any dirty bit or the toolbar still has pending bindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Replaces the flags with the full-rebind bit and invalidates the toolbar too, so both redo all
   * their bindings on the next pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x100L
    }
    toolbarBinding.invalidateAll()
    requestRebind()
  }

  /**
   * Dispatches by registration slot. Each cast relies on the slot holding the type registered in
   * executeBindings or setViewModel; unknown slots return false.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeToolbarLayout(observable as ToolbarOldBinding?, fieldId)
      1 -> return onChangeViewModelAgreementChecked(
          observable as ObservableBoolean?,
          fieldId)
      2 -> return onChangeViewModelCustomDonationInputEnabled(
          observable as ObservableBoolean?,
          fieldId)
      3 -> return onChangeViewModelDonationItems(
          observable as ObservableList<String>?,
          fieldId)
      4 -> return onChangeViewModelCustomDonationHint(
          observable as ObservableField<String>?,
          fieldId)
      5 -> return onChangeViewModel(observable as WithdrawalViewModel?, fieldId)
      6 -> return onChangeViewModelCustomDonationValue(
          observable as ObservableField<String>?,
          fieldId)
      7 -> return onChangeViewModelDefaultPositionSpinner(
          observable as ObservableInt?,
          fieldId)
    }
    return false
  }

  /**
   * Passes the lifecycle owner on to the included toolbar as well.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    toolbarBinding.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Only id 83 is accepted, and it goes to setViewModel; every other id returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    val variableSet: Boolean
    if (83 == variableId) {
      setViewModel(variable as WithdrawalViewModel?)
      variableSet = true
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Registers the model in slot 5, sets 0x20 so every field is reread and re-registered, notifies
   * id 83 and asks for a rebind.
   */
  override fun setViewModel(viewModel: WithdrawalViewModel?) {
    updateRegistration(5, viewModel)
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags.or(0x20L)
    }
    notifyPropertyChanged(83)
    super.requestRebind()
  }

  companion object {
    /**
     * Sized for the ten binding slots the constructor reads. button_container is looked up by id
     * into slot 9, which the constructor casts to a FrameLayout.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)
    private val sViewsWithIds: SparseIntArray

    init {
      // The include sits at binding index 8, matching the ToolbarOldBinding cast in the constructor.
      sIncludes.setIncludes(0, arrayOf("item_toolbar_old"),
          intArrayOf(8), intArrayOf(R.layout.item_toolbar_old))
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.button_container, 9)
    }
  }

  // Sends the withdrawal together with the selected or typed donation
  class ChoiceWithdrawClickListener : View.OnClickListener {
    /**
     * Set by executeBindings before the listener is attached to a button; the !! in onClick
     * requires it.
     */
    var viewModel: WithdrawalViewModel? = null

    override fun onClick(view: View) {
      val model = viewModel!!
      // The last spinner entry stands for a custom amount and sends the typed value. Any other
      // entry sends the matching donationKeys entry only when the agreement is checked, and no
      // donation otherwise. With four items, index 3 sends customDonationValue, and index 1 with
      // the box checked sends donationKeys[1].
      val donation: String? = if (model.selectedIndex == model.donationItems.size - 1) {
        model.customDonationValue.get()
      } else if (model.agreementChecked.get()) {
        model.donationKeys[model.selectedIndex]
      } else {
        null
      }
      // A progress dialog is shown before the request starts. The agreement flag is sent as true
      // or null, never false.
      DialogHelper.getInstance().showProgressDialog(model.context, R.string.sending)
      model.getData(Api.endpoints()
          .postWithdrawal(TokenManager.INSTANCE.getToken(), model.currency, model.donationValues, model.firstName, model.lastName,
              model.email, model.currencyCode, model.countryCode,
              if (model.agreementChecked.get()) true else null, donation), WithdrawErrorListener<Any>(model))
    }
  }

  // Sends the withdrawal without a donation
  class WithdrawClickListener : View.OnClickListener {
    var viewModel: WithdrawalViewModel? = null

    /**
     * Shows the same progress dialog, then posts the same withdrawal fields with both the
     * agreement flag and the donation set to null, and passes the call to getData with a
     * WithdrawSuccessListener.
     */
    override fun onClick(view: View) {
      val model = viewModel!!
      DialogHelper.getInstance().showProgressDialog(model.context, R.string.sending)
      model.getData(Api.endpoints()
          .postWithdrawal(TokenManager.INSTANCE.getToken(), model.currency, model.donationValues, model.firstName, model.lastName,
              model.email, model.currencyCode, model.countryCode, null, null),
          WithdrawSuccessListener<Any>(model))
    }
  }

}
