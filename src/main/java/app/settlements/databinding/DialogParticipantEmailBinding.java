/*
 * Typed view holder for the dialog_participant_email layout. Its static inflate and bind entry
 * points pass that layout id to the data-binding base class and return the result as this type. A
 * subclass supplies setViewModel, which fills mViewModel with the AddParticipantViewModel the
 * layout reads from, and getViewModel returns that field. Four of the dialog's views are kept as
 * public fields so calling code can reach them directly.
 */
package app.settlements.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.feature.addparticipant.AddParticipantViewModel;

public abstract class DialogParticipantEmailBinding extends ViewDataBinding {
  public final ImageButton addButton;

  public final ImageButton clearButton;

  public final ImageButton closeButton;

  public final TextView titleText;

  public AddParticipantViewModel mViewModel;

  /**
   * Ten views are passed in, but only addButton, clearButton, closeButton and titleText are kept.
   * The other six arguments are not stored on this object.
   */
  public DialogParticipantEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addButton, TextView addHint, TextView editHint, TextView emailText,
      TextView emailTitleText, ImageButton closeButton, TextView closeText, TextView titleText,
      ImageButton clearButton, TextView continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload with a null
   * component.
   */
  public static DialogParticipantEmailBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static DialogParticipantEmailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // A non-null root lets the inflated root take that parent's layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogParticipantEmailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // Every inflate overload ends in one of the two inflateInternal calls, and both pass
    // R.layout.dialog_participant_email.
    return ViewDataBinding.<DialogParticipantEmailBinding>inflateInternal(
        inflater, R.layout.dialog_participant_email, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogParticipantEmailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogParticipantEmailBinding>inflateInternal(
        inflater, R.layout.dialog_participant_email, null, false, component);
  }

  public static DialogParticipantEmailBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogParticipantEmailBinding bind(View view,
      Object component) {
    // Binds a view that is already inflated. The cast relies on the base class returning the
    // binding for dialog_participant_email.
    return (DialogParticipantEmailBinding)bind(component, view, R.layout.dialog_participant_email);
  }

  public abstract void setViewModel(AddParticipantViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  public AddParticipantViewModel getViewModel() {
    return mViewModel;
  }
}
