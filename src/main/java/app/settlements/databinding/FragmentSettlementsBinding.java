/*
 * Declares the data binding for the settlements fragment layout, exposing a SettlementsViewModel
 * as a bindable variable. The static inflate and bind overloads that take no component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * pass R.layout.fragment_settlements to ViewDataBinding. The view model is assigned through the
 * abstract setViewModel, which a concrete subclass must provide.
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

import pl.dormevia.R;
import pl.dormevia.settlements.feature.settlements.SettlementsViewModel;

public abstract class FragmentSettlementsBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel, and null until something assigns it.
   */
  @Bindable
  public SettlementsViewModel mViewModel;

  public FragmentSettlementsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SettlementsViewModel viewModel);

  @Nullable
  public SettlementsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettlementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettlementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettlementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettlementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettlementsBinding>inflateInternal(inflater, R.layout.fragment_settlements, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettlementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettlementsBinding>inflateInternal(inflater, R.layout.fragment_settlements, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettlementsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id passed here matches the layout the view was inflated
    // from.
    return (FragmentSettlementsBinding)bind(component, view, R.layout.fragment_settlements);
  }
}
