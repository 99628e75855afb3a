/*
 * Describes one participant row of the chip-in confirmation list: avatar, name, debt text, and
 * check and remove icons inside a root layout. It has two bindable inputs, the row's participant
 * and the shared confirmation view model, each with an abstract setter that a subclass implements.
 * Static factories inflate R.layout.item_chipin_created_participant or bind an existing row view
 * through ViewDataBinding, with the overloads without a component passing DataBindingUtil's
 * default component.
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

import app.settlements.factory.noargsa.ChipinCreatedConfirmationViewModel;
import pl.dormevia.R;
import pl.dormevia.settlements.data.model.participant.Participant;

public abstract class ItemChipinCreatedParticipantBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final TextView debtText;

  /**
   * The participant shown in this row; null until setItemParticipant stores one, and returned
   * unchanged by getItemParticipant.
   */
  @Bindable
  public Participant mItemParticipant;

  /**
   * Uses the same view model type as the confirmation screen binding, so each row binding can hold
   * the screen's view model alongside its own participant.
   */
  @Bindable
  public ChipinCreatedConfirmationViewModel mViewModel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView removeIcon;

  @NonNull
  public final AppCompatImageView checkIcon;

  /**
   * The row's outer layout, kept as a field alongside the individual views.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The constructor stores six of its view parameters as fields. Unlike the screen bindings, it
   * registers no contained binding.
   */
  public ItemChipinCreatedParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, RelativeLayout rootLayout,
      AppCompatImageView avatarImage, AppCompatImageView checkIcon,
      AppCompatImageView removeIcon, View divider, TextView nameText, TextView debtText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.checkIcon = checkIcon;
    this.removeIcon = removeIcon;
    this.nameText = nameText;
    this.debtText = debtText;
  }

  @Deprecated
  @NonNull
  public static ItemChipinCreatedParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates a row under root; list adapters usually pass the parent with attachToRoot false,
    // leaving the attaching to the list.
    return ViewDataBinding.<ItemChipinCreatedParticipantBinding>inflateInternal(inflater, R.layout.item_chipin_created_participant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChipinCreatedParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row with no parent, so it has no parent layout parameters.
    return ViewDataBinding.<ItemChipinCreatedParticipantBinding>inflateInternal(inflater, R.layout.item_chipin_created_participant, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ItemChipinCreatedParticipantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or created for an existing row view; it may be null, as annotated.
    return (ItemChipinCreatedParticipantBinding)bind(component, view, R.layout.item_chipin_created_participant);
  }

  @NonNull
  public static ItemChipinCreatedParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChipinCreatedParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemChipinCreatedParticipantBinding bind(@NonNull View view) {
    // Binds an existing row view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implemented by a subclass that stores the participant in mItemParticipant.
   */
  public abstract void setItemParticipant(@Nullable Participant itemParticipant);

  @Nullable
  public Participant getItemParticipant() {
    return mItemParticipant;
  }

  /**
   * Each row can receive the same view model instance as the others, alongside its own
   * participant.
   */
  public abstract void setViewModel(@Nullable ChipinCreatedConfirmationViewModel viewModel);

  @Nullable
  public ChipinCreatedConfirmationViewModel getViewModel() {
    return mViewModel;
  }
}
