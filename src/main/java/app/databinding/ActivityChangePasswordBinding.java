/*
 * Binds the change-password screen layout to Java code. It exposes the submit button, the text
 * input and an included toolbar binding as final fields, and holds the ChangePasswordViewModel
 * that the layout's expressions read. The two non-deprecated inflate factories and the
 * one-argument bind pass a null component to the deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_change_password.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.password.ChangePasswordViewModel;
import pl.dormevia.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputField;

  /**
   * Binding of an included toolbar layout, not a plain view; the constructor registers it with
   * this parent binding, so rebind requests from it are routed here.
   */
  @NonNull
  public final ToolbarOldBinding headerBinding;

  @Bindable
  public ChangePasswordViewModel mViewModel;

  public ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, EditText inputField, TextView infoText,
      ToolbarOldBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.headerBinding = headerBinding;
    // This must come after the field is assigned, because it registers the field's value; while
    // the final field is still unset it would register null.
    setContainedBinding(this.headerBinding);
  }

  /**
   * A concrete subclass supplies the body; getViewModel returns mViewModel directly, so the getter
   * only sees a new value once it is stored in that field.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // The trailing null selects the four-argument overload, so inflation runs with no binding
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // Here null can only match the two-argument overload that takes an Object component, so the
    // layout is inflated with no parent ViewGroup and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    return bind(view, null);
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
