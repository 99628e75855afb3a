/*
 * Gives access to the continue button of the activity_security_setup layout and holds the
 * SmsSettingsViewModel that a subclass applies to it. Instances come from the inflate overloads or
 * from bind on an existing view. All of these resolve to the library's inflateInternal or bind
 * with R.layout.activity_security_setup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.SmsSettingsViewModel;

import pl.dormevia.R;

public abstract class SecuritySetupBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @Bindable
  public SmsSettingsViewModel mViewModel;

  /**
   * The base constructor keeps the root view and local field count; this one stores only the
   * continue button.
   */
  public SecuritySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView2, Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }

  public abstract void setViewModel(@Nullable SmsSettingsViewModel viewModel);

  @Nullable
  public SmsSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static SecuritySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecuritySetupBinding>inflateInternal(inflater, R.layout.activity_security_setup, root, attachToRoot, component);
  }

  @NonNull
  public static SecuritySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecuritySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecuritySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<SecuritySetupBinding>inflateInternal(inflater, R.layout.activity_security_setup, null, false, component);
  }

  public static SecuritySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecuritySetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an already inflated security setup view tree.
    return (SecuritySetupBinding)bind(component, view, R.layout.activity_security_setup);
  }
}
