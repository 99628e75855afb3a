/*
 * Declares the binding for the item_info_create_chipin layout, which holds an
 * InfoCreateChipinBinding item and a HomeFragmentViewModel. A generated subclass implements the
 * two setters and fills the @Bindable fields. The static inflate and bind methods are the entry
 * points: every overload funnels into ViewDataBinding.inflateInternal or bind with this layout id,
 * so each returned object is tied to that layout.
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
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.feature.home.HomeFragmentViewModel;
import pl.dormevia.model.InfoCreateChipinBinding;

public abstract class ItemInfoCreateChipinBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @Bindable
  public InfoCreateChipinBinding mItem;

  @Bindable
  public HomeFragmentViewModel mViewModel;

  /**
   * Of the views passed in, only submitButton is kept as a field. The two TextViews are accepted
   * so that a subclass can pass every mapped view in the layout's order.
   */
  public ItemInfoCreateChipinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView textView21, TextView textView22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
  }

  /**
   * Abstract because the generated subclass must also register the item and mark it dirty, while
   * getItem only reads back mItem.
   */
  public abstract void setItem(@Nullable InfoCreateChipinBinding item);

  @Nullable
  public InfoCreateChipinBinding getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);

  @Nullable
  public HomeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInfoCreateChipinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component makes the library use its default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemInfoCreateChipinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInfoCreateChipinBinding>inflateInternal(inflater, R.layout.item_info_create_chipin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoCreateChipinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout is not attached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemInfoCreateChipinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInfoCreateChipinBinding>inflateInternal(inflater, R.layout.item_info_create_chipin, null, false, component);
  }

  public static ItemInfoCreateChipinBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemInfoCreateChipinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast holds only when the view was inflated from
    // item_info_create_chipin.
    return (ItemInfoCreateChipinBinding)bind(component, view, R.layout.item_info_create_chipin);
  }
}
