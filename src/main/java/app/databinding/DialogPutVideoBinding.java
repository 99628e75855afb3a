/*
 * Typed view holder for the dialog_put_video layout, exposing its root layout, the link input
 * field and a hint text, with a ChipinEditViewModel as the bindable variable. All static overloads
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_put_video.
 * They substitute the default component when none is supplied.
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

public abstract class DialogPutVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText linkEditText;

  @NonNull
  public final TextView hintText;

  @Bindable
  public ChipinEditViewModel viewModel;

  /**
   * Arguments are matched by position, not by name, so the order of the three TextView parameters
   * decides which view ends up in hintText.
   */
  public DialogPutVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText linkEditText, TextView errorText, TextView hintText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.linkEditText = linkEditText;
    this.hintText = hintText;
  }

  /**
   * Implemented by a subclass; until a view model is assigned, getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable ChipinEditViewModel viewModel);

  @Nullable
  public ChipinEditViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogPutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPutVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPutVideoBinding>inflateInternal(inflater, R.layout.dialog_put_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPutVideoBinding>inflateInternal(inflater, R.layout.dialog_put_video, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogPutVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, such as one a dialog created itself, instead of
    // inflating a new one.
    return (DialogPutVideoBinding)bind(component, view, R.layout.dialog_put_video);
  }
}
