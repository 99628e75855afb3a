/*
 * Binds one choice row to a Choice and a ChoiceViewModel. It shows the choice's texts and shows
 * the check icon only when the row's id equals the id of the state's oldChoice. On click it writes
 * the row's choice into the ChoiceState and fires ACTION_CHOICE_MADE. Observers on the LiveData
 * (local id 1) and its value (local id 0), plus the two setters, OR bits into mDirtyFlags;
 * executeBindings consumes them under the lock. invalidateAll's 0x20 lies in every mask, so the
 * first pass binds all views and attaches the click listener.
 */
package app.settlements.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.settlements.factory.noargsb.ChoiceViewModel
import app.ui.callbacks.IndexedClickListener
import cz.garberix.jakub.viewmodelbinding.BR
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.settlements.data.model.Choice
import pl.dormevia.settlements.feature.choice.ChoiceSingleEvent
import pl.dormevia.settlements.feature.choice.ChoiceState

/**
 * The array indexes are 0 root layout, 1 subtitleText, 2 titleText and 3 iconImage; the 2 is the
 * count of observable local fields.
 */
class ItemChoiceBindingImpl(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
  ItemChoiceBinding(bindingComponent, root, 2, bindings.get(3) as AppCompatImageView, bindings.get(2) as TextView, bindings.get(1) as TextView),
  IndexedClickListener.Listener {
  // Bit set of pending binding updates; -1 marks everything as dirty
  var mDirtyFlags: Long = -1
  val rootLayout: RelativeLayout
  /**
   * Source id 1: clicks on the root reach _internalCallbackOnClick.
   */
  val mCallback4: View.OnClickListener

  constructor(bindingComponent: DataBindingComponent?, root: View) :
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

  init {
    this.iconImage.setTag(null)
    this.rootLayout = bindings.get(0) as RelativeLayout
    this.rootLayout.setTag(null)
    this.titleText.setTag(null)
    this.subtitleText.setTag(null)
    this.setRootTag(root)
    this.mCallback4 = IndexedClickListener(this, 1)
    // Runs last because the first full pass reads every field assigned above.
    this.invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 32
    }

    this.requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * Local field 0. Field id 51 sets 0x10, which only the 0x3F mask contains, so it re-evaluates
   * the check mark without touching the texts.
   */
  private fun onChangeViewModelStateGetValue(Viewmodel_StateGetValue: ChoiceState?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
        return true
      }
    }
    if (fieldId == 51) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
        return true
      }
    }
    return false
  }

  /**
   * Local field 1. A new LiveData value sets 0x2, which re-registers the value and rechecks the
   * mark.
   */
  private fun onChangeViewModelState(Viewmodel_State: StateLiveData<ChoiceState>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
        return true
      }
    }
    return false
  }

  /**
   * Accepts itemChoice and viewModel; any other id returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    when(variableId)
    {
      BR.itemChoice -> {
        setItemChoice(variable as (Choice?))
      }
      BR.viewModel -> {
        setViewModel(variable as (ChoiceViewModel?))
      }
      else -> {
        return false
      }
    }
    return true
  }

  /**
   * Bit 0x4 falls under 0x24, so both texts and the check mark are recomputed.
   */
  public override fun setItemChoice(itemChoice: Choice?) {
    this@ItemChoiceBindingImpl.mItemChoice = itemChoice
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(BR.itemChoice)
    requestRebind()
  }

  /**
   * Bit 0x8 is caught only by 0x3F, which re-registers state observers and rechecks the mark.
   */
  public override fun setViewModel(viewModel: ChoiceViewModel?) {
    this@ItemChoiceBindingImpl.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(BR.viewModel)
    requestRebind()
  }

  protected override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean  {
    when(localFieldId)
    {
      0 -> {
        return onChangeViewModelStateGetValue(observable as (ChoiceState?), fieldId)
      }
      1 -> {
        return onChangeViewModelState(observable as (StateLiveData<ChoiceState>?), fieldId)
      }
    }
    return false
  }

  protected override fun executeBindings()  {
    var itemChoiceSubtext: String? = null
    var iconImageVisibility: Int = 0
    var titleTextVisibility: Int = 0
    var dirtyFlags: Long = 0
    var viewModelState: StateLiveData<ChoiceState>? = null
    var itemChoiceId: String? = null
    var itemChoiceText: String? = null
    var viewModelStateCurrentChoice: Choice? = null
    var viewModelStateCurrentChoiceId: String? = null
    var viewModelStateValue: ChoiceState? = null

    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val itemChoice: Choice? = this@ItemChoiceBindingImpl.itemChoice
    val viewModel: ChoiceViewModel? = this@ItemChoiceBindingImpl.viewModel
    if (dirtyFlags and 0x3FL != 0L) {
      // The texts are recomputed only when the choice changes or on a full refresh. With a null
      // choice both stay null.
      if (dirtyFlags and 0x24L != 0L) {
        if (itemChoice != null) {
          itemChoiceText = itemChoice.text
          itemChoiceSubtext = itemChoice.subtext
        }
        val itemChoiceSubtextNull = itemChoiceSubtext == null
        if (dirtyFlags and 0x24L != 0L) {
          if (itemChoiceSubtextNull) {
            dirtyFlags = dirtyFlags or 0x80L
          } else {
            dirtyFlags = dirtyFlags or 0x40L
          }
        }
        // A null subtext hides titleText, the view that holds the subtext; subtitleText gets the
        // main text.
        titleTextVisibility = if (itemChoiceSubtextNull) View.GONE else View.VISIBLE
      }
      itemChoiceId = itemChoice?.id
      viewModelState = viewModel?.state
      // Registration runs on every matching pass, so a new view model or state value replaces the
      // old observers.
      updateLiveDataRegistration(1, viewModelState)
      viewModelStateValue = viewModelState?.value
      updateRegistration(0, viewModelStateValue)
      viewModelStateCurrentChoice = viewModelStateValue?.oldChoice
      viewModelStateCurrentChoiceId = viewModelStateCurrentChoice?.id
      // the check mark is shown only for the choice currently held by the state
      val viewModelStateCurrentChoiceMatches = viewModelStateCurrentChoiceId != null && viewModelStateCurrentChoiceId == itemChoiceId

      if (dirtyFlags and 0x3FL != 0L) {
        if (viewModelStateCurrentChoiceMatches) {
          dirtyFlags = dirtyFlags or 0x200L
        } else {
          dirtyFlags = dirtyFlags or 0x100L
        }
      }
      // iconImageVisibility starts at 0, which is View.VISIBLE, so only a mismatch needs setting.
      // For example, row id "a" against oldChoice id "a" shows the icon, while a null oldChoice
      // hides it.
      if (!viewModelStateCurrentChoiceMatches) {
        iconImageVisibility = View.GONE
      }
    }
    if (dirtyFlags and 0x3FL != 0L) {
      this.iconImage.visibility = iconImageVisibility
    }
    if (dirtyFlags and 0x20L != 0L) {
      // The click listener is attached only on a full refresh.
      this.rootLayout.setOnClickListener(mCallback4)
    }
    if (dirtyFlags and 0x24L != 0L) {
      TextViewBindingAdapter.setText(this.titleText, itemChoiceSubtext)
      this.titleText.visibility = titleTextVisibility
      TextViewBindingAdapter.setText(this.subtitleText, itemChoiceText)
    }
  }
  // Listener Stub Implementations
  public override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
    // localize variables for thread safety
    // itemChoice
    val itemChoice: Choice? = this@ItemChoiceBindingImpl.itemChoice
    // viewModel
    val viewModel: ChoiceViewModel? = this@ItemChoiceBindingImpl.viewModel

    if (viewModel != null) {
      // The non-null cast throws if the LiveData holds no value yet. The choice is stored and
      // field 16 notified before the event fires, so code handling ACTION_CHOICE_MADE can read it
      // from the state.
      val viewModelStateValue = viewModel.state.value as ChoiceState
      viewModelStateValue.choice = itemChoice
      viewModelStateValue.notifyPropertyChanged(16)
      viewModel.fireSingleEvent(ChoiceSingleEvent.ACTION_CHOICE_MADE)
    }
  }
}
