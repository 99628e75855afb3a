/*
 * Abstract binding for one item_create_chipin_participant row, with two bound variables: the row's
 * Participant and the shared CreateChipinFromSettlementViewModel. It keeps the row's root layout
 * and title text as fields. Every public factory goes through a deprecated overload to
 * inflateInternal or bind with this layout id. A subclass implements both setters.
 */
package app.settlements.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.data.model.participant.Participant;
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementViewModel;

public abstract class ItemCreateChipinParticipantBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final TextView titleText;

  /**
   * The participant shown by this row. It is set through setItemParticipant and is null until
   * then.
   */
  public Participant mItemParticipant;

  /**
   * The view model for the screen, passed to each row. It is set through setViewModel.
   */
  public CreateChipinFromSettlementViewModel mViewModel;

  public ItemCreateChipinParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView checkIcon, RelativeLayout rootLayout,
      View contentView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * Must be implemented by a subclass, which stores the participant in mItemParticipant.
   */
  public abstract void setItemParticipant(Participant itemParticipant);

  public Participant getItemParticipant() {
    return mItemParticipant;
  }

  /**
   * Must be implemented by a subclass, which stores the view model in mViewModel.
   */
  public abstract void setViewModel(CreateChipinFromSettlementViewModel viewModel);

  public CreateChipinFromSettlementViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemCreateChipinParticipantBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the four-argument overload. For list rows, root is usually the
    // parent and attachToRoot is false.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemCreateChipinParticipantBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates with a null parent and attachToRoot false, so the view is detached until the caller
    // adds it.
    return inflate(inflater, null);
  }

  public static ItemCreateChipinParticipantBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Expects a view inflated from item_create_chipin_participant.
    return bind(view, null);
  }

  @Deprecated
  public static ItemCreateChipinParticipantBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCreateChipinParticipantBinding>inflateInternal(inflater, R.layout.item_create_chipin_participant, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCreateChipinParticipantBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemCreateChipinParticipantBinding>inflateInternal(inflater, R.layout.item_create_chipin_participant, null, false, component);
  }

  @Deprecated
  public static ItemCreateChipinParticipantBinding bind(View view,
      Object component) {
    // Binds against R.layout.item_create_chipin_participant and narrows the ViewDataBinding result
    // with a cast.
    return (ItemCreateChipinParticipantBinding)bind(component, view, R.layout.item_create_chipin_participant);
  }
}
