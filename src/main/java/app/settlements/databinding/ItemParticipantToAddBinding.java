/*
 * Typed binding for one row of the item_participant_to_add layout, pairing a Participant with a
 * ParticipantsViewModel. Callers get an instance from the inflate overloads or bind, which all
 * pass the layout id to the data-binding base class and return the result as this type. A subclass
 * implements the two setters, which fill mItemParticipant and mViewModel, and the getters read
 * those fields back. Six of the row's views are exposed as final fields for direct access.
 */
package app.settlements.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.data.model.participant.Participant;
import pl.dormevia.settlements.feature.participants.ParticipantsViewModel;

public abstract class ItemParticipantToAddBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView removeButton;

  public final RelativeLayout rootLayout;

  public final TextView emailText;

  public final TextView nameText;

  /**
   * The row's data item; null until setItemParticipant has run.
   */
  public Participant mItemParticipant;

  /**
   * Set separately from the participant; null until setViewModel has run.
   */
  public ParticipantsViewModel mViewModel;

  /**
   * Ten views arrive, but only rootLayout, contentLayout, avatarImage, removeButton, emailText and
   * nameText are stored. avatarLayout, paidIcon, separatorView and amountText are not kept on this
   * object.
   */
  public ItemParticipantToAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout avatarLayout, RelativeLayout rootLayout, LinearLayout contentLayout,
      AppCompatImageView avatarImage, AppCompatImageView removeButton, AppCompatImageView paidIcon,
      View separatorView, TextView amountText, TextView emailText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.removeButton = removeButton;
    this.emailText = emailText;
    this.nameText = nameText;
  }

  /**
   * Inflates with no parent and without attaching, through the null-component overload.
   */
  public static ItemParticipantToAddBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ItemParticipantToAddBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemParticipantToAddBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflateInternal calls use R.layout.item_participant_to_add, so every inflate path
    // builds a binding for that layout.
    return ViewDataBinding.<ItemParticipantToAddBinding>inflateInternal(
        inflater, R.layout.item_participant_to_add, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemParticipantToAddBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemParticipantToAddBinding>inflateInternal(
        inflater, R.layout.item_participant_to_add, null, false, component);
  }

  public static ItemParticipantToAddBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemParticipantToAddBinding bind(View view,
      Object component) {
    // Binds a view that is already inflated. The cast relies on the base class returning the
    // binding for item_participant_to_add.
    return (ItemParticipantToAddBinding)bind(component, view, R.layout.item_participant_to_add);
  }

  public abstract void setItemParticipant(Participant itemParticipant);

  public Participant getItemParticipant() {
    return mItemParticipant;
  }

  /**
   * Implementations store the model in mViewModel, independently of the participant.
   */
  public abstract void setViewModel(ParticipantsViewModel viewModel);

  public ParticipantsViewModel getViewModel() {
    return mViewModel;
  }
}
