/*
 * Holds the two variables of the HTML editor item layout, a ChipinEditViewModel and an
 * HtmlActionItemBinding, and exposes no view fields. Static factories inflate item_html_editor or
 * bind an existing view through ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chipin.edit.ChipinEditViewModel;
import pl.dormevia.R;
import pl.dormevia.model.chipinedit.HtmlActionItemBinding;

public abstract class ItemHtmlEditorBinding extends ViewDataBinding {
  @Bindable
  public ChipinEditViewModel mViewModel;

  @Bindable
  public HtmlActionItemBinding mItem;

  /**
   * Takes no view arguments, so the only view this binding exposes is the root passed to the
   * superclass.
   */
  public ItemHtmlEditorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract setter; the getter below reads mViewModel directly, so a new value appears there only
   * once it is stored in the field.
   */
  public abstract void setViewModel(@Nullable ChipinEditViewModel viewModel);

  @Nullable
  public ChipinEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Works like setViewModel but for mItem; getItem returns whatever that field holds.
   */
  public abstract void setItem(@Nullable HtmlActionItemBinding item);

  @Nullable
  public HtmlActionItemBinding getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHtmlEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // The trailing null routes to the four-argument overload with no component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemHtmlEditorBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // Null matches the two-argument Object overload and yields a root with no parent that is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemHtmlEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHtmlEditorBinding>inflateInternal(inflater, R.layout.item_html_editor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHtmlEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHtmlEditorBinding>inflateInternal(inflater, R.layout.item_html_editor, null, false, component);
  }

  public static ItemHtmlEditorBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // Falls through to bind(View, Object) with a null component, which casts the inherited bind
    // result.
    return bind(view, null);
  }

  @Deprecated
  public static ItemHtmlEditorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHtmlEditorBinding)bind(component, view, R.layout.item_html_editor);
  }
}
