/*
 * Exposes typed access to the add-phone-number layout: every inflate and bind factory ends in
 * ViewDataBinding with R.layout.activity_add_phone_number, and the constructor stores the phone
 * input, the submit button and two nested include bindings. The loading and toolbar includes are
 * each held in two fields that point at the same object. The AddPhoneViewModel variable sits in
 * mViewModel; it is written through the abstract setViewModel and read back by getViewModel.
 */
package app.databinding;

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

import phone.AddPhoneViewModel;
import pl.dormevia.R;

public abstract class ActivityAddPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final LoadingItemBinding contentBinding;

  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final ToolbarOldBinding bottomBinding;

  @NonNull
  public final Button submitButton;

  /** The loading and toolbar includes, under the names the implementation uses. */
  @NonNull
  public final LoadingItemBinding binding_include_content;

  @NonNull
  public final ToolbarOldBinding binding_include_bottom;

  /**
   * Null until a model is stored; assigning the public field directly bypasses setViewModel.
   */
  @Bindable
  public AddPhoneViewModel mViewModel;

  public ActivityAddPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LoadingItemBinding contentBinding, EditText phoneNumberInput,
      ToolbarOldBinding bottomBinding, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    // Links the loading include to this binding as its container right after the field is set;
    // binding_include_content below is the same instance, so one call covers both names.
    setContainedBinding(this.contentBinding);
    this.phoneNumberInput = phoneNumberInput;
    this.bottomBinding = bottomBinding;
    setContainedBinding(this.bottomBinding);
    this.submitButton = submitButton;
    this.binding_include_content = contentBinding;
    this.binding_include_bottom = bottomBinding;
  }

  public abstract void setViewModel(@Nullable AddPhoneViewModel viewModel);

  @Nullable
  public AddPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with a null component, which leaves the choice of binding component to the library
   * default.
   */
  @NonNull
  public static ActivityAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The call inflate(inflater, null) resolves to the two-argument overload, so the layout is
   * inflated with no parent and not attached.
   */
  @NonNull
  public static ActivityAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAddPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_add_phone_number, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_add_phone_number, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddPhoneNumberBinding)bind(component, view, R.layout.activity_add_phone_number);
  }
}
