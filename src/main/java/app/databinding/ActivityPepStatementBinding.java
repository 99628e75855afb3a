/*
 * Holds typed references to the views of the activity_pep_statement layout and to the
 * SettingsViewModel bound to it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When the caller
 * passes no component, DataBindingUtil's default component is filled in. The constructor registers
 * the two included layouts, loading and toolbar, as contained bindings. A concrete subclass
 * supplies setViewModel and the binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.preferences.SettingsViewModel;
import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaNestedScrollView;

public abstract class ActivityPepStatementBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LoadingItemBinding loadingBinding;

  @NonNull
  public final DormeviaNestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ToolbarOldBinding toolbarBinding;

  @NonNull
  public final View dividerView;

  @Bindable
  public SettingsViewModel viewModel;

  public ActivityPepStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LoadingItemBinding loadingBinding, DormeviaNestedScrollView scrollView,
      TextView titleText, Button submitButton, FrameLayout contentFrame,
      ToolbarOldBinding toolbarBinding, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.loadingBinding = loadingBinding;
    // Registers the included loading binding as contained by this one, so its rebind requests go
    // through this binding instead of being scheduled on their own; toolbarBinding is registered
    // the same way below.
    setContainedBinding(this.loadingBinding);
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.contentFrame = contentFrame;
    this.toolbarBinding = toolbarBinding;
    setContainedBinding(this.toolbarBinding);
    this.dividerView = dividerView;
  }

  /**
   * Left to a subclass; getViewModel only returns the viewModel field as it stands, which is null
   * until something assigns it.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityPepStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument form with the default component; with a non-null root and
    // attachToRoot true the inflated view is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPepStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the two-argument form, which passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPepStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPepStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPepStatementBinding>inflateInternal(inflater, R.layout.activity_pep_statement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPepStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPepStatementBinding>inflateInternal(inflater, R.layout.activity_pep_statement, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPepStatementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPepStatementBinding)bind(component, view, R.layout.activity_pep_statement);
  }
}
