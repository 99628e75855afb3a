/*
 * Row binding for R.layout.item_withdraw_history that keeps six text views and one row model in
 * mItem, written through the abstract setItem and read by getItem. The inflate and bind overloads
 * all end in ViewDataBinding with that layout, and with no includes the constructor makes no
 * setContainedBinding call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.model.WithdrawHistoryItemBinding;

public abstract class ItemWithdrawHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView idText;

  /**
   * Null until setItem stores a value; getItem returns the field as is.
   */
  @Bindable
  public WithdrawHistoryItemBinding mItem;

  /**
   * Arguments are matched by position; the six stored text views are assigned to fields of the
   * same name.
   */
  public ItemWithdrawHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView dateText, TextView amountText, TextView statusText,
      TextView detailsText, View divider, ImageView statusIcon, TextView idText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.detailsText = detailsText;
    this.idText = idText;
  }

  /**
   * Takes the row's model; it is a pl.dormevia.model type, not a view binding, despite its name.
   */
  public abstract void setItem(@Nullable WithdrawHistoryItemBinding item);

  @Nullable
  public WithdrawHistoryItemBinding getItem() {
    return mItem;
  }

  /**
   * Passes a null component on; when inflating a list row, give the list as root and attachToRoot
   * false so the list itself adds the row.
   */
  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Routes to the deprecated bind with a null component.
   */
  @NonNull
  public static ItemWithdrawHistoryBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawHistoryBinding>inflateInternal(inflater, R.layout.item_withdraw_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the row unattached.
    return ViewDataBinding.<ItemWithdrawHistoryBinding>inflateInternal(inflater, R.layout.item_withdraw_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_withdraw_history layout.
    return (ItemWithdrawHistoryBinding)bind(component, view, R.layout.item_withdraw_history);
  }
}
