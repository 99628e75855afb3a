/*
 * Gives typed access to the add-settlement form (two edit texts for name and description, plus the
 * shared toolbar) and to the view model bound to the layout. Static factories inflate
 * R.layout.activity_add_settlement or bind an existing view through ViewDataBinding. The overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated ones.
 * A concrete subclass implements setViewModel, and getViewModel returns whatever it stored in
 * mViewModel.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.ItemToolbarBinding;
import pl.dormevia.R;
import pl.dormevia.settlements.feature.addsettlement.AddSettlementViewModel;

public abstract class ActivityAddSettlementBinding extends ViewDataBinding {
  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final EditText nameEdit;

  /**
   * Stays null until setViewModel stores a model in it.
   */
  @Bindable
  public AddSettlementViewModel mViewModel;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  /**
   * Views arrive in the order description, name, toolbar. Passing the two edit texts the other way
   * round would compile but swap the fields.
   */
  public ActivityAddSettlementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText descriptionEdit, EditText nameEdit,
      ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionEdit = descriptionEdit;
    this.nameEdit = nameEdit;
    this.toolbarBinding = toolbarBinding;
    // The toolbar becomes a contained binding so it follows this binding's rebinds.
    setContainedBinding(this.toolbarBinding);
  }

  @Deprecated
  @NonNull
  public static ActivityAddSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the new view to root only when attachToRoot is true; in both cases the binding for the
    // inflated layout is returned.
    return ViewDataBinding.<ActivityAddSettlementBinding>inflateInternal(inflater, R.layout.activity_add_settlement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the form starts detached.
    return ViewDataBinding.<ActivityAddSettlementBinding>inflateInternal(inflater, R.layout.activity_add_settlement, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ActivityAddSettlementBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for this view; as annotated, the result can be null.
    return (ActivityAddSettlementBinding)bind(component, view, R.layout.activity_add_settlement);
  }

  @NonNull
  public static ActivityAddSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ActivityAddSettlementBinding bind(@NonNull View view) {
    // Binds an already inflated form view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable AddSettlementViewModel viewModel);

  @Nullable
  public AddSettlementViewModel getViewModel() {
    return mViewModel;
  }
}
