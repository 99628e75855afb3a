/*
 * Abstract binding for a loading indicator layout, with a BaseViewModel as its bindable variable
 * and no view fields of its own. Other bindings include it, as ActivityPepStatementBinding does
 * through its loadingBinding field. The inflate and bind overloads all pass
 * R.layout.item_loading_dormevia to ViewDataBinding, using DataBindingUtil's default component
 * unless the caller gives one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import app.base.BaseViewModel;
import pl.dormevia.R;

public abstract class LoadingItemBinding extends ViewDataBinding {
  @Bindable
  public BaseViewModel viewModel;

  public LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinKitView spinKit) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by a subclass; getViewModel returns the field as it stands, null until assigned.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the deprecated four-argument form, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is item_loading_dormevia, not a name taken from the class, so renaming
    // that layout means changing every call here.
    return ViewDataBinding.<LoadingItemBinding>inflateInternal(inflater, R.layout.item_loading_dormevia, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false, so the caller adds the view
    // itself.
    return ViewDataBinding.<LoadingItemBinding>inflateInternal(inflater, R.layout.item_loading_dormevia, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LoadingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingItemBinding)bind(component, view, R.layout.item_loading_dormevia);
  }
}
