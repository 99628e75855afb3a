/*
 * Declares the data binding for a bill participant list item. It holds the item's root
 * RelativeLayout, avatar image and amount text, plus two variables: the BillParticipant shown and
 * the AddSettlementViewModel. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding and keeps the three view references. Inflating or binding goes
 * through the static overloads, and each ends in a ViewDataBinding call with
 * R.layout.item_bill_participant, using DataBindingUtil's default component unless one is passed.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.data.model.participant.BillParticipant;
import pl.dormevia.settlements.feature.addsettlement.AddSettlementViewModel;

public abstract class ItemBillParticipantBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final TextView amountText;

  /**
   * The participant and view model fields stay null until the abstract setters, implemented by a
   * subclass, assign them, and the getters return them as they are.
   */
  @Bindable
  public BillParticipant mItemParticipant;

  @Bindable
  public AddSettlementViewModel mViewModel;

  public ItemBillParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, AppCompatImageView avatarImage, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatarImage = avatarImage;
    this.amountText = amountText;
  }

  public abstract void setItemParticipant(@Nullable BillParticipant itemParticipant);

  @Nullable
  public BillParticipant getItemParticipant() {
    return mItemParticipant;
  }

  public abstract void setViewModel(@Nullable AddSettlementViewModel viewModel);

  @Nullable
  public AddSettlementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBillParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, root only supplies layout
    // parameters and the item is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBillParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBillParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillParticipantBinding>inflateInternal(inflater, R.layout.item_bill_participant, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBillParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the item is inflated detached.
    return ViewDataBinding.<ItemBillParticipantBinding>inflateInternal(inflater, R.layout.item_bill_participant, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBillParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_bill_participant.
    return (ItemBillParticipantBinding)bind(component, view, R.layout.item_bill_participant);
  }
}
