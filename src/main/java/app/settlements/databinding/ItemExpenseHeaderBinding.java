/*
 * Abstract binding for the item_expense_header row, whose only variable is an ExpenseHeader. Every
 * public factory goes through a deprecated overload to inflateInternal or bind with
 * R.layout.item_expense_header. The subclass implements setItemHeader.
 */
package app.settlements.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.data.model.expense.ExpenseHeader;

public abstract class ItemExpenseHeaderBinding extends ViewDataBinding {
  /**
   * The header this row shows. It is null until setItemHeader is called, and getItemHeader returns
   * it unchanged.
   */
  public ExpenseHeader mItemHeader;

  public ItemExpenseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the local field count straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the header here and schedules a rebind.
   */
  public abstract void setItemHeader(ExpenseHeader itemHeader);

  public ExpenseHeader getItemHeader() {
    return mItemHeader;
  }

  public static ItemExpenseHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component, attaching to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemExpenseHeaderBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates without a parent and without attaching.
    return inflate(inflater, null);
  }

  public static ItemExpenseHeaderBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Expects a view inflated from item_expense_header.
    return bind(view, null);
  }

  @Deprecated
  public static ItemExpenseHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemExpenseHeaderBinding>inflateInternal(inflater, R.layout.item_expense_header, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemExpenseHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemExpenseHeaderBinding>inflateInternal(inflater, R.layout.item_expense_header, null, false, component);
  }

  @Deprecated
  public static ItemExpenseHeaderBinding bind(View view, Object component) {
    // Casts the ViewDataBinding from bind to this type.
    return (ItemExpenseHeaderBinding)bind(component, view, R.layout.item_expense_header);
  }
}
