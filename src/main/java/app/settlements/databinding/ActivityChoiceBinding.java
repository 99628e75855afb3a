/*
 * Abstract binding for the activity_choice layout that holds the included toolbar binding and the
 * current ChoiceViewModel. Every public factory ends in a deprecated overload, which passes
 * R.layout.activity_choice and a component to ViewDataBinding's inflateInternal or bind. A
 * subclass implements setViewModel, storing mViewModel and scheduling a rebind.
 */
package app.settlements.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.binding.layout.ItemToolbarBinding;
import app.settlements.factory.noargsb.ChoiceViewModel;
import pl.dormevia.R;

public abstract class ActivityChoiceBinding extends ViewDataBinding {
  public final ItemToolbarBinding toolbarBinding;

  /**
   * Holds the last value given to setViewModel. It is null until then, and getViewModel returns it
   * as is.
   */
  public ChoiceViewModel mViewModel;

  public ActivityChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Registers the included toolbar binding with the base class as a child binding of this one.
    setContainedBinding(this.toolbarBinding);
  }

  public abstract void setViewModel(ChoiceViewModel viewModel);

  public ChoiceViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the four-argument overload. That overload attaches the inflated
    // layout to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityChoiceBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The two-argument overload inflates with no parent and attachToRoot false, so the caller must
    // place the returned root view itself.
    return inflate(inflater, null);
  }

  public static ActivityChoiceBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The view is expected to come from activity_choice; the ViewDataBinding result is cast to
    // this type.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityChoiceBinding>inflateInternal(inflater, R.layout.activity_choice, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityChoiceBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityChoiceBinding>inflateInternal(inflater, R.layout.activity_choice, null, false, component);
  }

  @Deprecated
  public static ActivityChoiceBinding bind(View view, Object component) {
    return (ActivityChoiceBinding)bind(component, view, R.layout.activity_choice);
  }
}
