/*
 * Row binding for R.layout.item_date that keeps no view fields, only the DateItemBinding variable
 * in mBinding, written through the abstract setBinding and read by getBinding. Every inflate and
 * bind overload ends in ViewDataBinding with that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.model.paymentlist.DateItemBinding;

public abstract class ItemDateBinding extends ViewDataBinding {
  /**
   * Null until setBinding stores a value.
   */
  @Bindable
  public DateItemBinding mBinding;

  public ItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dateItem) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBinding(@Nullable DateItemBinding binding);

  /**
   * Returns the bound variable, a pl.dormevia.model type, not a view binding.
   */
  @Nullable
  public DateItemBinding getBinding() {
    return mBinding;
  }

  /**
   * For a list row, pass the list as root with attachToRoot false so the row gets the parent's
   * layout params while the list attaches it.
   */
  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Binds an already inflated item_date view via the deprecated overload with a null component.
   */
  @NonNull
  public static ItemDateBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDateBinding>inflateInternal(inflater, R.layout.item_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row's layout params are not resolved against one.
    return ViewDataBinding.<ItemDateBinding>inflateInternal(inflater, R.layout.item_date, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDateBinding)bind(component, view, R.layout.item_date);
  }
}
