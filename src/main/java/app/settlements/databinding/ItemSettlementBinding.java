/*
 * Declares the data binding for a settlement list item, exposing a Settlement and a
 * SettlementsViewModel as bindable variables. The constructor receives every view of the item
 * layout but keeps as public fields only the root, content, header and footer layouts and three
 * text views. The rest, such as the icons and the divider, are reachable only through the inflated
 * layout. The static inflate and bind overloads fill in DataBindingUtil's default component and
 * end in ViewDataBinding calls with R.layout.item_settlement, and the variables are assigned
 * through abstract setters that a subclass implements.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.settlements.data.model.settlement.Settlement;
import pl.dormevia.settlements.feature.settlements.SettlementsViewModel;

public abstract class ItemSettlementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView headerNetProgress;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView trailingText;

  /**
   * Null until setItemSettlement stores a value; getItemSettlement returns it as is.
   */
  @Bindable
  public Settlement mItemSettlement;

  @Bindable
  public SettlementsViewModel mViewModel;

  // Only some of the passed views are kept as fields.
  public ItemSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RelativeLayout contentLayout, LinearLayout headerLayout,
      LinearLayout footerLayout, AppCompatImageView expandIcon, AppCompatImageView collapseIcon,
      AppCompatImageView deleteIcon, AppCompatImageView editIcon, View divider,
      TextView headerNetProgress, TextView headerRemainingProgress, TextView nameText,
      TextView totalText, TextView balanceText, TextView trailingText) {
    // Passes the local field count through unchanged, since it sizes the base class's table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.headerNetProgress = headerNetProgress;
    this.balanceText = balanceText;
    this.trailingText = trailingText;
  }

  public abstract void setItemSettlement(@Nullable Settlement itemSettlement);

  @Nullable
  public Settlement getItemSettlement() {
    return mItemSettlement;
  }

  public abstract void setViewModel(@Nullable SettlementsViewModel viewModel);

  @Nullable
  public SettlementsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; if attachToRoot is true the item is added to root, otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettlementBinding>inflateInternal(inflater, R.layout.item_settlement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the item is inflated detached and without a
    // parent's layout parameters.
    return ViewDataBinding.<ItemSettlementBinding>inflateInternal(inflater, R.layout.item_settlement, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSettlementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_settlement.
    return (ItemSettlementBinding)bind(component, view, R.layout.item_settlement);
  }
}
