/*
 * Binds the add-participant screen layout to its view model; the only view it names is the shared
 * toolbar, which is held as a nested binding. Static inflate and bind factories pass
 * R.layout.activity_add_participant to ViewDataBinding, and the overloads without a component
 * supply DataBindingUtil's default component. The view model is kept in mViewModel and read
 * through getViewModel, while setViewModel is left to a concrete subclass.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.ItemToolbarBinding;
import pl.dormevia.R;
import pl.dormevia.settlements.feature.addparticipant.AddParticipantViewModel;

public abstract class ActivityAddParticipantBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  public AddParticipantViewModel mViewModel;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  /**
   * Takes the toolbar binding built for the included toolbar layout; the field is declared
   * non-null and is registered right after it is stored.
   */
  public ActivityAddParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // The toolbar becomes a contained binding so it follows this binding's rebinds.
    setContainedBinding(this.toolbarBinding);
  }

  @Deprecated
  @NonNull
  public static ActivityAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAddParticipantBinding>inflateInternal(inflater, R.layout.activity_add_participant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the layout with no parent, so it starts detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityAddParticipantBinding>inflateInternal(inflater, R.layout.activity_add_participant, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ActivityAddParticipantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the cast binding for a view of this layout, or null as the annotation allows.
    return (ActivityAddParticipantBinding)bind(component, view, R.layout.activity_add_participant);
  }

  @NonNull
  public static ActivityAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ActivityAddParticipantBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from this layout for the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable AddParticipantViewModel viewModel);

  @Nullable
  public AddParticipantViewModel getViewModel() {
    return mViewModel;
  }
}
