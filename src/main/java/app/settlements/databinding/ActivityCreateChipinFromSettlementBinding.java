/*
 * Abstract binding for activity_create_chipin_from_settlement. It exposes the input field, the
 * close and confirm icons, the title text and the included toolbar binding, and holds a
 * CreateChipinFromSettlementViewModel. Every public factory goes through a deprecated overload to
 * inflateInternal or bind with this layout id. A subclass implements setViewModel.
 */
package app.settlements.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.ItemToolbarBinding;
import pl.dormevia.R;
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementViewModel;

public abstract class ActivityCreateChipinFromSettlementBinding extends ViewDataBinding {
  public final EditText inputField;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView confirmButton;

  public final ItemToolbarBinding toolbarBinding;

  public final TextView titleText;

  /**
   * Set only through the subclass's setViewModel. It is null before that call, and getViewModel
   * returns it unchanged.
   */
  public CreateChipinFromSettlementViewModel mViewModel;

  public ActivityCreateChipinFromSettlementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, EditText inputField,
      AppCompatImageView closeButton, AppCompatImageView confirmButton,
      ItemToolbarBinding toolbarBinding, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.toolbarBinding = toolbarBinding;
    // Registers the included toolbar with the base class as a child binding, right after the
    // toolbar field is assigned.
    setContainedBinding(this.toolbarBinding);
    this.titleText = titleText;
  }

  public abstract void setViewModel(CreateChipinFromSettlementViewModel viewModel);

  public CreateChipinFromSettlementViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityCreateChipinFromSettlementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the four-argument overload, which attaches to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityCreateChipinFromSettlementBinding inflate(
      LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Ends in inflateInternal with a null parent and attachToRoot false, so the caller adds the
    // returned root view.
    return inflate(inflater, null);
  }

  public static ActivityCreateChipinFromSettlementBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The view must come from this layout, because the deprecated overload binds it against
    // R.layout.activity_create_chipin_from_settlement.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCreateChipinFromSettlementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCreateChipinFromSettlementBinding>inflateInternal(inflater, R.layout.activity_create_chipin_from_settlement, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityCreateChipinFromSettlementBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityCreateChipinFromSettlementBinding>inflateInternal(inflater, R.layout.activity_create_chipin_from_settlement, null, false, component);
  }

  @Deprecated
  public static ActivityCreateChipinFromSettlementBinding bind(View view,
      Object component) {
    // The ViewDataBinding that bind returns is narrowed to this type by the cast.
    return (ActivityCreateChipinFromSettlementBinding)bind(component, view, R.layout.activity_create_chipin_from_settlement);
  }
}
