/*
 * Binding for the item_chipin_edit_media layout, exposing its SimpleDraweeView and two bindable
 * variables. One is the ChipinMediaBinding item shown in the row, the other the
 * ChipinEditViewModel. Both setters are left to a concrete subclass, and the getters only return
 * the fields, so each is null until assigned. The static overloads inflate or bind that layout
 * through ViewDataBinding, using the default component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.chipin.edit.ChipinEditViewModel;
import pl.dormevia.R;
import pl.dormevia.model.chipinedit.ChipinMediaBinding;

public abstract class ItemChipinEditMediaBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView mediaImage;

  @Bindable
  public ChipinMediaBinding item;

  @Bindable
  public ChipinEditViewModel viewModel;

  /**
   * Only mediaImage is kept in a field; the top view handed to the superclass as _root is reached
   * through getRoot.
   */
  public ItemChipinEditMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, SimpleDraweeView mediaImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaImage = mediaImage;
  }

  public abstract void setItem(@Nullable ChipinMediaBinding item);

  @Nullable
  public ChipinMediaBinding getItem() {
    return item;
  }

  /**
   * The item and viewModel variables are independent: setting one leaves the other as it was.
   */
  public abstract void setViewModel(@Nullable ChipinEditViewModel viewModel);

  @Nullable
  public ChipinEditViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemChipinEditMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent list view as root with attachToRoot false gives the row its layout params
    // without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChipinEditMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChipinEditMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChipinEditMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChipinEditMediaBinding>inflateInternal(inflater, R.layout.item_chipin_edit_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChipinEditMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChipinEditMediaBinding>inflateInternal(inflater, R.layout.item_chipin_edit_media, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemChipinEditMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChipinEditMediaBinding)bind(component, view, R.layout.item_chipin_edit_media);
  }
}
