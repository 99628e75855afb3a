/*
 * Declares the binding for one debt row in the chip-in-from-settlement flow: a root layout with an
 * amount text, plus two bindable inputs, the row's debt summary participant and the flow's view
 * model. Static factories inflate R.layout.item_chipin_creation_debt_description or bind an
 * existing view through ViewDataBinding, and the overloads without a component supply
 * DataBindingUtil's default component. The abstract setters are implemented by
 * ItemChipinCreationDebtDescriptionBindingImpl, which also holds the row's name text.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant;
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementViewModel;

public abstract class ItemChipinCreationDebtDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  /**
   * Supplies both the borrowed amount and the participant whose name the row shows; it is null
   * until setItemParticipant runs.
   */
  @Bindable
  public DebtSummaryParticipant mItemParticipant;

  /**
   * Its state supplies the currency whose unit symbol follows the amount.
   */
  @Bindable
  public CreateChipinFromSettlementViewModel mViewModel;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Only the root layout and the amount text are passed up;
   * ItemChipinCreationDebtDescriptionBindingImpl finds the name text itself.
   */
  public ItemChipinCreationDebtDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.amountText = amountText;
  }

  @Deprecated
  @NonNull
  public static ItemChipinCreationDebtDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the row to root only when attachToRoot is true.
    return ViewDataBinding.<ItemChipinCreationDebtDescriptionBinding>inflateInternal(inflater, R.layout.item_chipin_creation_debt_description, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChipinCreationDebtDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row without a parent, so it starts detached.
    return ViewDataBinding.<ItemChipinCreationDebtDescriptionBinding>inflateInternal(inflater, R.layout.item_chipin_creation_debt_description, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ItemChipinCreationDebtDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or created for an existing view of this layout; it may be null, as
    // annotated.
    return (ItemChipinCreationDebtDescriptionBinding)bind(component, view, R.layout.item_chipin_creation_debt_description);
  }

  @NonNull
  public static ItemChipinCreationDebtDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChipinCreationDebtDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemChipinCreationDebtDescriptionBinding bind(@NonNull View view) {
    // Binds an existing row view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItemParticipant(@Nullable DebtSummaryParticipant itemParticipant);

  @Nullable
  public DebtSummaryParticipant getItemParticipant() {
    return mItemParticipant;
  }

  /**
   * Implemented by the Impl class, which marks the amount text for recomputation.
   */
  public abstract void setViewModel(@Nullable CreateChipinFromSettlementViewModel viewModel);

  @Nullable
  public CreateChipinFromSettlementViewModel getViewModel() {
    return mViewModel;
  }
}
