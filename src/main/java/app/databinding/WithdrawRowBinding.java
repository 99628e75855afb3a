/*
 * Abstract binding for the item_withdraw row, exposing its title, amount and status text views and
 * an input field, plus one bindable item of type WithdrawItemBinding. The constructor takes the
 * row's mapped views in layout order and keeps four of them as final fields. Instances come from
 * the static inflate and bind factories, which pass the layout id to ViewDataBinding; a concrete
 * subclass implements setItem, and getItem reads back the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.model.WithdrawItemBinding;

public abstract class WithdrawRowBinding extends ViewDataBinding {

  @NonNull public final TextView amountText;
  
  @NonNull public final EditText inputField;
  
  @NonNull public final TextView statusText;
  
  @NonNull public final TextView titleText;
  
  /**
   * The row's data; null until setItem is called.
   */
  @Bindable public WithdrawItemBinding item;

  /**
   * Views are passed by position, so the argument order must follow this signature exactly.
   */
  public WithdrawRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout amountLayout, RelativeLayout actionLayout,
      TextView amountText, EditText inputField, TextView statusText, View divider,
      TextView mboundView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.amountText = amountText;
    this.inputField = inputField;
    this.statusText = statusText;
  }

  /**
   * Abstract; the implementing class stores the item and schedules the update of the row's views.
   */
  public abstract void setItem(@Nullable WithdrawItemBinding item);
  public WithdrawItemBinding getItem() {
    return item;
  }

  @NonNull
  public static WithdrawRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WithdrawRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WithdrawRowBinding>inflateInternal(inflater, R.layout.item_withdraw, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static WithdrawRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WithdrawRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the caller adds the returned row to its list container.
    return ViewDataBinding.<WithdrawRowBinding>inflateInternal(inflater, R.layout.item_withdraw, null, false, bindingComponent);
  }
  public static WithdrawRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static WithdrawRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects the root view of an inflated item_withdraw layout, since that layout id is passed to
    // bind.
    return (WithdrawRowBinding)bind(bindingComponent, view, R.layout.item_withdraw);
  }
}
