/*
 * Declares the binding for the widget_load_more layout, whose only bound variable is a
 * BaseViewModel. The progress bar view is passed to the constructor but not kept as a field, so
 * callers reach the layout through the binding's root view. The static inflate and bind overloads
 * all resolve to ViewDataBinding.inflateInternal or bind with the widget_load_more layout id, and
 * a generated subclass implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import pl.dormevia.R;

public abstract class WidgetLoadMoreBinding extends ViewDataBinding {
  /**
   * Set through setViewModel by the generated subclass, so that the binding is marked dirty when
   * the model changes.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The progress view is received in the layout's view order but not stored.
   */
  public WidgetLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null component selects the library's default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static WidgetLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetLoadMoreBinding>inflateInternal(inflater, R.layout.widget_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static WidgetLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetLoadMoreBinding>inflateInternal(inflater, R.layout.widget_load_more, null, false, component);
  }

  public static WidgetLoadMoreBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static WidgetLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from widget_load_more, because the result is cast to this
    // type.
    return (WidgetLoadMoreBinding)bind(component, view, R.layout.widget_load_more);
  }
}
