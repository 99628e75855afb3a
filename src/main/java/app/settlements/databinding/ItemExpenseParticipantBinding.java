/*
 * Abstract binding for one item_expense_participant row, holding an ExpenseParticipant and the
 * shared AddExpenseViewModel. It keeps the row's layouts, icons, amount input and text views as
 * public final fields. Every public factory goes through a deprecated overload to inflateInternal
 * or bind with pl.dormevia.R.layout.item_expense_participant. A subclass implements both setters,
 * each assigning its field.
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

import pl.dormevia.core.widget.DormeviaEditText;
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant;
import pl.dormevia.settlements.feature.addexpense.AddExpenseViewModel;

public abstract class ItemExpenseParticipantBinding extends ViewDataBinding {
  /**
   * The row's outer layout.
   */
  public final RelativeLayout rootLayout;

  /**
   * The content and side layouts below are kept so that code outside this class can reach them.
   */
  public final LinearLayout contentLayout;

  public final RelativeLayout leftLayout;

  public final RelativeLayout rightLayout;

  public final LinearLayout detailsLayout;

  /**
   * The check, edit and delete icons are exposed as fields for code outside this class.
   */
  public final AppCompatImageView checkIcon;

  public final AppCompatImageView editIcon;

  public final AppCompatImageView deleteIcon;

  /**
   * An editable amount field using DormeviaEditText. Whatever is typed in it is not tied to any
   * variable shown in this class.
   */
  public final DormeviaEditText amountInput;

  /**
   * The name, share, status and total views shown in the row.
   */
  public final TextView nameText;

  public final TextView shareText;

  public final TextView statusText;

  public final TextView totalText;

  public final AppCompatImageView avatarIcon;

  /**
   * The participant for this row. It is null until setItemParticipant is called.
   */
  public ExpenseParticipant mItemParticipant;

  /**
   * The screen's view model, shared by the rows and set through setViewModel.
   */
  public AddExpenseViewModel mViewModel;

  public ItemExpenseParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout parentLayout, RelativeLayout rootLayout,
      LinearLayout contentLayout, RelativeLayout leftLayout, RelativeLayout rightLayout,
      LinearLayout detailsLayout, AppCompatImageView checkIcon, AppCompatImageView editIcon,
      AppCompatImageView shareIcon, AppCompatImageView deleteIcon, View menuContainer,
      RelativeLayout menuContent, DormeviaEditText amountInput, TextView nameText, TextView shareText,
      TextView shareTypeText, TextView statusText, TextView totalText,
      AppCompatImageView avatarIcon) {
    // The constructor receives more views than it keeps. Only the views listed as fields are
    // assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.detailsLayout = detailsLayout;
    this.checkIcon = checkIcon;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.amountInput = amountInput;
    this.nameText = nameText;
    this.shareText = shareText;
    this.statusText = statusText;
    this.totalText = totalText;
    this.avatarIcon = avatarIcon;
  }

  /**
   * A subclass implements this to store mItemParticipant.
   */
  public abstract void setItemParticipant(ExpenseParticipant itemParticipant);

  public ExpenseParticipant getItemParticipant() {
    return mItemParticipant;
  }

  /**
   * A subclass implements this to store mViewModel.
   */
  public abstract void setViewModel(AddExpenseViewModel viewModel);

  public AddExpenseViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemExpenseParticipantBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component, so the row attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemExpenseParticipantBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates with a null parent and attachToRoot false, so the caller adds the returned view.
    return inflate(inflater, null);
  }

  public static ItemExpenseParticipantBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Expects the root view of an item_expense_participant layout.
    return bind(view, null);
  }

  @Deprecated
  public static ItemExpenseParticipantBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Uses the fully qualified R, which is the same layout resource as in the other overloads.
    return ViewDataBinding.<ItemExpenseParticipantBinding>inflateInternal(inflater, pl.dormevia.R.layout.item_expense_participant, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemExpenseParticipantBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemExpenseParticipantBinding>inflateInternal(inflater, pl.dormevia.R.layout.item_expense_participant, null, false, component);
  }

  @Deprecated
  public static ItemExpenseParticipantBinding bind(View view, Object component) {
    // Binds by layout id and narrows the ViewDataBinding result with a cast.
    return (ItemExpenseParticipantBinding)bind(component, view, pl.dormevia.R.layout.item_expense_participant);
  }
}
