/*
 * Exposes the views of the dialog_paste_link layout, namely a root layout, two inputs and an error
 * text, together with a bindable ChipinEditViewModel set through a subclass. The inflate and bind
 * overloads supply the default component where needed and call the library with
 * R.layout.dialog_paste_link.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chipin.edit.ChipinEditViewModel;

import pl.dormevia.R;

public abstract class PasteLinkDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText linkInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView errorView;

  @Bindable
  public ChipinEditViewModel mViewModel;

  /**
   * Receives views already located by the library and stores the named ones in final fields.
   */
  public PasteLinkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText linkInput, TextView textView8, EditText nameInput,
      TextView textView10, TextView errorView, TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.linkInput = linkInput;
    this.nameInput = nameInput;
    this.errorView = errorView;
  }

  public abstract void setViewModel(@Nullable ChipinEditViewModel viewModel);

  @Nullable
  public ChipinEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static PasteLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasteLinkDialogBinding>inflateInternal(inflater, R.layout.dialog_paste_link, root, attachToRoot, component);
  }

  @NonNull
  public static PasteLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PasteLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasteLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless, detached inflation.
    return ViewDataBinding.<PasteLinkDialogBinding>inflateInternal(inflater, R.layout.dialog_paste_link, null, false, component);
  }

  public static PasteLinkDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasteLinkDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from dialog_paste_link.
    return (PasteLinkDialogBinding)bind(component, view, R.layout.dialog_paste_link);
  }
}
