/*
 * Declares the binding for a settlement list header row. It names no views and has one bindable
 * input, the SettlementHeader. Static factories inflate R.layout.item_settlement_header or bind an
 * existing view through ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil's default component. ItemSettlementHeaderBindingImpl implements setItemHeader
 * and holds the status text.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.data.model.settlement.SettlementHeader;

public abstract class ItemSettlementHeaderBinding extends ViewDataBinding {
  /**
   * Null until setItemHeader stores a header; getItemHeader returns it unchanged.
   */
  @Bindable
  public SettlementHeader mItemHeader;

  /**
   * No views are passed up; ItemSettlementHeaderBindingImpl finds the root and status views
   * itself.
   */
  public ItemSettlementHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  @NonNull
  public static ItemSettlementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the header to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSettlementHeaderBinding>inflateInternal(inflater, R.layout.item_settlement_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSettlementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettlementHeaderBinding>inflateInternal(inflater, R.layout.item_settlement_header, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ItemSettlementHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for an existing header view; it may be null, as annotated.
    return (ItemSettlementHeaderBinding)bind(component, view, R.layout.item_settlement_header);
  }

  @NonNull
  public static ItemSettlementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettlementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemSettlementHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItemHeader(@Nullable SettlementHeader itemHeader);

  @Nullable
  public SettlementHeader getItemHeader() {
    return mItemHeader;
  }
}
