/*
 * Abstract binding for one item_expense row, holding the row's Expense and the shared
 * SettlementInsidesViewModel. The row's root, container, title, amount and details views are kept
 * as public fields. Every public factory goes through a deprecated overload to inflateInternal or
 * bind with R.layout.item_expense. A subclass implements both setters.
 */
package app.settlements.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.data.model.expense.Expense;
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesViewModel;

public abstract class ItemExpenseBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final LinearLayout containerLayout;

  public final TextView titleText;

  public final TextView amountText;

  public final TextView detailsText;

  /**
   * The expense shown in this row. It is null until setItemExpense stores one.
   */
  public Expense mItemExpense;

  /**
   * The screen's view model, given to every row. It is stored by the subclass's setViewModel.
   */
  public SettlementInsidesViewModel mViewModel;

  public ItemExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrowIcon, RelativeLayout rootLayout, LinearLayout containerLayout,
      AppCompatImageView editIcon, View deleteIcon, TextView titleText, TextView deleteText,
      TextView amountText, TextView detailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    // The constructor receives more views than it keeps. Only the five views above become fields.
    this.detailsText = detailsText;
  }

  /**
   * A subclass implements this to assign mItemExpense and schedule a rebind.
   */
  public abstract void setItemExpense(Expense itemExpense);

  public Expense getItemExpense() {
    return mItemExpense;
  }

  /**
   * A subclass implements this to assign mViewModel.
   */
  public abstract void setViewModel(SettlementInsidesViewModel viewModel);

  public SettlementInsidesViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemExpenseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the four-argument overload, which attaches only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemExpenseBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Creates the row with no parent and without attaching it.
    return inflate(inflater, null);
  }

  public static ItemExpenseBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Works only on a view inflated from item_expense.
    return bind(view, null);
  }

  @Deprecated
  public static ItemExpenseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemExpenseBinding>inflateInternal(inflater, R.layout.item_expense, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemExpenseBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemExpenseBinding>inflateInternal(inflater, R.layout.item_expense, null, false, component);
  }

  @Deprecated
  public static ItemExpenseBinding bind(View view, Object component) {
    // Binds against R.layout.item_expense and casts the ViewDataBinding result to this type.
    return (ItemExpenseBinding)bind(component, view, R.layout.item_expense);
  }
}
