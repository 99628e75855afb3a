/*
 * Fills one debt row with the participant's name and with the borrowed amount followed by the
 * settlement currency symbol, and keeps both texts current as the inputs change. Setters and
 * observer callbacks only set bits in mDirtyFlags and ask for a rebind; executeBindings later
 * takes and clears those bits under the lock and recomputes just the texts those bits affect. Two
 * local slots are observed: slot 1 watches the view model's state LiveData, and slot 0 watches the
 * state value itself. onFieldChange sends each callback to the handler for its slot.
 */
package app.settlements.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.dormevia.core.base.BaseDormeviaViewModel;
import pl.dormevia.core.util.StateLiveData;
import pl.dormevia.settlements.data.model.Currency;
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant;
import pl.dormevia.settlements.data.model.participant.Participant;
import pl.dormevia.settlements.data.model.settlement.Settlement;
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementState;
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementViewModel;
import pl.dormevia.settlements.util.SettlementHelper;

public class ItemChipinCreationDebtDescriptionBindingImpl extends ItemChipinCreationDebtDescriptionBinding {
  /**
   * Bit layout: 0x1 state value, 0x2 state LiveData, 0x4 item participant, 0x8 view model, 0x10
   * property 65 of the state value, 0x20 full invalidation. The field starts with every bit set,
   * but the constructor's call to invalidateAll replaces that with 0x20.
   */
  public long mDirtyFlags = -1L;

  /**
   * Held here rather than in the parent class, which knows only rootLayout and amountText.
   */
  @NonNull
  public final TextView nameText;

  public ItemChipinCreationDebtDescriptionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings gathers the 3 views into an array: index 0 is the root layout, 1 the name text,
    // and 2 the amount text. The three-argument constructor unpacks them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  /**
   * Id 0, which the library uses for a change of the whole object, marks 0x2; any other id returns
   * false, so no rebind follows.
   */
  private boolean onChangeViewModelState(StateLiveData<CreateChipinFromSettlementState> viewModelState,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * On the state object itself, id 0 marks 0x1 and id 65 marks 0x10. Both bits fall within mask
   * 63, so either change rebuilds the amount text on the next pass.
   */
  private boolean onChangeViewModelStateGetValue(CreateChipinFromSettlementState viewModelStateValue,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 65: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  public void executeBindings() {
    // The flags are copied and cleared in one locked step, so a change that arrives during this
    // pass sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DebtSummaryParticipant itemParticipant = mItemParticipant;
    // Held as the base view model type, since only getState is read from it.
    BaseDormeviaViewModel viewModel = mViewModel;
    float itemParticipantBorrowed = 0.0f;
    java.lang.String itemParticipantParticipantName = null;
    java.lang.String itemParticipantBorrowedWithUnitSymbol;

    // Mask 63 covers all six bits, so any change rebuilds the amount text; when no bit is set,
    // both texts are left alone.
    if ((dirtyFlags & 63) != 0) {

      if (itemParticipant != null) {
        // read itemParticipant.borrowed
        itemParticipantBorrowed = itemParticipant.getBorrowed();
      }
      // read viewModel.state
      StateLiveData viewModelState = (viewModel != null) ? viewModel.getState() : null;
      // Registering slot 1 on every pass moves the observer to the current LiveData, or drops it
      // when there is no view model.
      updateLiveDataRegistration(1, viewModelState);

      // read SettlementHelper.formatNumber(itemParticipant.borrowed)
      java.lang.String itemParticipantBorrowedFormatted = SettlementHelper.formatNumber(itemParticipantBorrowed);
      // read viewModel.state.getValue()
      CreateChipinFromSettlementState viewModelStateValue = (viewModelState != null) ? (CreateChipinFromSettlementState) viewModelState.getValue() : null;
      // Slot 0 follows the current state value in the same way, so property changes on it mark 0x1
      // or 0x10.
      updateRegistration(0, viewModelStateValue);
      // read SettlementHelper.formatNumber(itemParticipant.borrowed) + " "
      java.lang.String itemParticipantBorrowedJavaLangString = itemParticipantBorrowedFormatted + " ";
      // read viewModel.state.getValue().relatedSettlement
      Settlement viewModelStateValueRelatedSettlement = (viewModelStateValue != null) ? viewModelStateValue.getRelatedSettlement() : null;
      // read viewModel.state.getValue().relatedSettlement.getCurrency()
      Currency viewModelStateGetValueRelatedSettlementGetCurrency = (viewModelStateValueRelatedSettlement != null) ? viewModelStateValueRelatedSettlement.getCurrency() : null;
      // read SettlementHelper.formatNumber(itemParticipant.borrowed) + " " + viewModel.state.getValue().relatedSettlement.getCurrency().getUnitSymbol
      itemParticipantBorrowedWithUnitSymbol = itemParticipantBorrowedJavaLangString + ((viewModelStateGetValueRelatedSettlementGetCurrency != null) ? viewModelStateGetValueRelatedSettlementGetCurrency.getUnitSymbol() : null);

      // Mask 36 is 0x4 plus 0x20, so the name is recomputed only when the participant is replaced
      // or everything is invalidated. For example, setViewModel sets 0x8, and 0x8 & 36 is 0, so
      // only the amount text is rewritten.
      if ((dirtyFlags & 36) != 0) {
        // read itemParticipant.participant
        Participant itemParticipantParticipant = (itemParticipant != null) ? itemParticipant.getParticipant() : null;
        // read SettlementHelper.getParticipantName(rootLayout.context, itemParticipant.participant)
        itemParticipantParticipantName = SettlementHelper.getParticipantName(rootLayout.getContext(), itemParticipantParticipant);
      }
    }
    else {
      // Never applied, because the amount text setter below is guarded by the same mask 63.
      itemParticipantBorrowedWithUnitSymbol = null;
    }
    // batch finished
    if ((dirtyFlags & 36) != 0) {
      // Uses the same guard as the computation above, so a name left null by a pass that skipped
      // it is never written over the current text.
      TextViewBindingAdapter.setText(this.nameText, itemParticipantParticipantName);
    }
    if ((dirtyFlags & 63) != 0) {
      TextViewBindingAdapter.setText(this.amountText, itemParticipantBorrowedWithUnitSymbol);
    }
  }

  /**
   * Reports pending work while any dirty bit is set, for example right after construction, before
   * the first pass.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x20, which passes both mask 63 and mask 36, so the next pass rewrites both
        // texts.
        mDirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the state value and 1 is the state LiveData, matching the slots registered in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStateGetValue((CreateChipinFromSettlementState) object, fieldId);
      case 1 :
        return onChangeViewModelState((StateLiveData<CreateChipinFromSettlementState>) object, fieldId);
    }
    return false;
  }

  /**
   * Stores the participant, marks 0x4, announces property 44 and schedules a rebind. The texts
   * themselves change only on the later executeBindings.
   */
  public void setItemParticipant(@Nullable DebtSummaryParticipant ItemParticipant) {
    this.mItemParticipant = ItemParticipant;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  /**
   * Routes a variable by id: 44 to the participant and 83 to the view model. Any other id returns
   * false and changes nothing, and a value of the wrong type fails the cast with
   * ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (44 == variableId) {
      setItemParticipant((DebtSummaryParticipant) variable);
    }
    else if (83 == variableId) {
      setViewModel((CreateChipinFromSettlementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks only 0x8, which lies outside mask 36, so the name text is kept while the amount is
   * rebuilt from the new view model's state.
   */
  public void setViewModel(@Nullable CreateChipinFromSettlementViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  public ItemChipinCreationDebtDescriptionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Reserves two local field slots, one for each observed object.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[0], (TextView) bindings[2]);
    // Clears the tags on the mapped views, which the library used only to locate them.
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, so both texts are set even before any setter is called.
    invalidateAll();
  }
}
