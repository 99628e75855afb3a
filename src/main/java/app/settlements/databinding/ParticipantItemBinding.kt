/*
 * Binds one participant row of a chipin confirmation list. The name text comes from
 * SettlementHelper for the bound Participant. Whether that participant is in the state's
 * checkedParticipants list decides whether avatarImage or checkIcon is shown. Three levels are
 * observed so any of them triggers a rebind: the state LiveData in slot 1, its current value in
 * slot 0 and the checked list in slot 2. Three IndexedClickListeners, built in the constructor
 * with this binding as callback, carry source ids 1, 2 and 3 into _internalCallbackOnClick, where
 * 2 copies and 3 shares the participant's payURL.
 */
package app.settlements.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import app.settlements.factory.noargsa.ChipinCreatedConfirmationViewModel
import app.ui.callbacks.IndexedClickListener
import pl.dormevia.R
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.core.util.TextUtils
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationSingleEvent
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationState
import pl.dormevia.settlements.util.SettlementHelper
import java.io.Serializable

open class ParticipantItemBinding : ItemChipinCreatedParticipantBinding,
    IndexedClickListener.ClickCallback {
  /**
   * Bits: 0x1 state value, 0x2 state LiveData, 0x4 checked list, 0x8 participant set, 0x10 view
   * model set, 0x20 full invalidation; 0x3f covers all six.
   */
  var mDirtyFlags = -1L
  val mRootClickListener: View.OnClickListener
  val mShareClickListener: View.OnClickListener
  val mCopyClickListener: View.OnClickListener

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeViewModelStateGetValue(`object` as ChipinCreatedConfirmationState?, fieldId)
      1 -> return onChangeViewModelState(`object` as StateLiveData<ChipinCreatedConfirmationState>?, fieldId)
      2 -> return onChangeViewModelStateCheckedParticipants(`object` as ObservableArrayList<Participant>?, fieldId)
    }
    return false
  }

  private fun onChangeViewModelStateGetValue(ViewModelStateGetValue: ChipinCreatedConfirmationState?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelState(ViewModelState: StateLiveData<ChipinCreatedConfirmationState>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelStateCheckedParticipants(
      ViewModelStateCheckedParticipants: ObservableArrayList<Participant>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    var androidxDatabindingObservableListContainsItemParticipant = false

    var itemParticipantFullname: String? = null
    val itemParticipant = mItemParticipant
    val viewModel = mViewModel
    var viewModelStateCheckedParticipants: ObservableArrayList<Participant>? = null
    if (dirtyFlags and 0x3fL != 0L) {
      // 0x28 means only a new participant or full invalidation recomputes the name, since the name
      // reads nothing from the view model.
      if (dirtyFlags and 0x28L != 0L) {
        // read SettlementHelper.getParticipantName(nameText.getContext(), itemParticipant)
        itemParticipantFullname = SettlementHelper.getParticipantName(this.nameText.context,
            itemParticipant)
      }
      // read viewModel.state
      val viewModelState = viewModel?.state
      // Registering each level again on every pass keeps observation on the current LiveData,
      // state and list after any of them is replaced.
      updateLiveDataRegistration(1, viewModelState)
      val viewModelStateGetValue = viewModelState?.value
      updateRegistration(0, viewModelStateGetValue)
      if (viewModelStateGetValue != null) {
        // read viewModel.state.getValue().getCheckedParticipants()
        viewModelStateCheckedParticipants = viewModelStateGetValue.checkedParticipants
      }
      // With no state value the list stays null, and slot 2 is registered with null.
      updateRegistration(2, viewModelStateCheckedParticipants)

      // read viewModel.state.getValue().getCheckedParticipants().contains(itemParticipant)
      androidxDatabindingObservableListContainsItemParticipant = viewModelStateCheckedParticipants?.contains(itemParticipant) ?: false

      if (dirtyFlags and 0x3fL != 0L) {
        if (androidxDatabindingObservableListContainsItemParticipant) {
          dirtyFlags = dirtyFlags or 0x80L
        } else {
          dirtyFlags = dirtyFlags or 0x40L
        }
      }
      if (dirtyFlags and 0x3fL != 0L) {
        if (!androidxDatabindingObservableListContainsItemParticipant) {
          dirtyFlags = dirtyFlags or 0x200L
        } else {
          dirtyFlags = dirtyFlags or 0x100L
        }
      }
    }
    // Click listeners are attached only on the invalidation pass; the listener objects themselves
    // are created once in the constructor.
    if (dirtyFlags and 0x20L != 0L) {
      this.rootLayout.setOnClickListener(mRootClickListener)
      this.removeIcon.setOnClickListener(mCopyClickListener)
      this.debtText.setOnClickListener(mShareClickListener)
    }
    // Example: a participant in the checked list gives avatarImage VISIBLE and checkIcon GONE; one
    // not in it, or no state at all, gives avatarImage GONE and checkIcon VISIBLE.
    if (dirtyFlags and 0x3fL != 0L) {
      // read viewModel.state.getValue().getCheckedParticipants().contains(itemParticipant) ? View.VISIBLE : View.GONE
      val viewModelStateGetCheckedParticipantsViewVISIBLEViewGONE = if (androidxDatabindingObservableListContainsItemParticipant) View.VISIBLE else View.GONE
      avatarImage.visibility = viewModelStateGetCheckedParticipantsViewVISIBLEViewGONE
      val viewModelAdapterViewModelStateGetCheckedParticipantsViewVISIBLEViewGONE = if (androidxDatabindingObservableListContainsItemParticipant) View.GONE else View.VISIBLE
      checkIcon.visibility = viewModelAdapterViewModelStateGetCheckedParticipantsViewVISIBLEViewGONE
    }
    if (dirtyFlags and 0x28L != 0L) {
      TextViewBindingAdapter.setText(this.nameText, itemParticipantFullname)
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x20 lies inside both 0x3f and 0x28, so the next pass rebuilds the name, the icon
      // visibility and the click listeners.
      mDirtyFlags = 0x20L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Id 44 sets the participant and 83 the view model; any other id returns false so the caller
   * knows nothing was set.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (44 == variableId) {
      setItemParticipant(variable as Participant?)

    } else if (83 == variableId) {
      setViewModel(variable as ChipinCreatedConfirmationViewModel?)

    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * The participant is not observed, so its later changes show only when it is set again and
   * raises bit 0x8.
   */
  override fun setItemParticipant(Participant: Participant?) {
    this.mItemParticipant = Participant
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(44)
    super.requestRebind()
  }

  override fun setViewModel(ViewModel: ChipinCreatedConfirmationViewModel?) {
    this.mViewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(83)
    super.requestRebind()
  }

  /**
   * sourceId is the index each IndexedClickListener was built with in the constructor: 1 root row,
   * 2 removeIcon, 3 debtText.
   */
  final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
    when (sourceId) {
      1 -> {
        // a click on the row itself triggers no action
      }
      2 -> {
        // copy the participant's payment link
        val itemParticipant = mItemParticipant
        val participantName = SettlementHelper.getParticipantName(this.nameText.context,
            itemParticipant)
        if (itemParticipant != null) {
          TextUtils.copyToClipboard(this.nameText.context, participantName,
              itemParticipant.payURL)
        }
      }
      3 -> {
        // share the participant's payment link
        val itemParticipant = mItemParticipant
        val viewModel = mViewModel
        if (viewModel != null) {
          viewModel.fireSingleEvent(ChipinCreatedConfirmationSingleEvent.ACTION_SHARE_LINK,
              arrayOf(itemParticipant!!.fullname, itemParticipant.payURL) as Serializable)
        }
      }
    }
  }

  companion object {
    /**
     * check_container and separator carry ids but no bound expressions; this map gives them
     * binding indices 6 and 7 so mapBindings still returns them.
     */
    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.check_container, 6)
      sViewsWithIds.put(R.id.separator, 7)
    }
  }

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

  /**
   * Eight mapped views go to the base class, and the three declared observation slots match
   * localFieldId 0 to 2 in onFieldChange.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View,
      bindings: Array<Any?>) : super(bindingComponent, root, 3,
      bindings[6] as RelativeLayout, bindings[0] as RelativeLayout,
      bindings[1] as AppCompatImageView, bindings[4] as AppCompatImageView,
      bindings[2] as AppCompatImageView, bindings[7] as View,
      bindings[3] as TextView, bindings[5] as TextView) {

    this.rootLayout.setTag(null)
    this.avatarImage.setTag(null)
    this.removeIcon.setTag(null)
    this.checkIcon.setTag(null)
    this.nameText.setTag(null)
    this.debtText.setTag(null)
    setRootTag(root)
    // listeners
    mRootClickListener = IndexedClickListener(this, 1)
    mShareClickListener = IndexedClickListener(this, 3)
    mCopyClickListener = IndexedClickListener(this, 2)
    invalidateAll()
  }
}
