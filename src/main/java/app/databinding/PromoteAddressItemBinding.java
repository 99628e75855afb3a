/*
 * Abstract binding for the item_promote_address row, holding references to its address input,
 * icons, tab layout and text views together with two bindable variables, a Promo and a
 * PromoListViewModel. The constructor receives the views in the order the layout mapping produces
 * and keeps ten of them in final fields for direct access. Instances come from the static inflate
 * and bind factories, which pass the layout id to ViewDataBinding; a concrete subclass supplies
 * the two setters that store the variables and trigger a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.promote.items.PromoListViewModel;
import pl.dormevia.R;
import pl.dormevia.model.promo.Promo;

public abstract class PromoteAddressItemBinding extends ViewDataBinding {

  /**
   * Each final view field is set once in the constructor and points into the same inflated tree,
   * so they stay valid for the binding's lifetime.
   */
  @NonNull public final TextView actionText;
  
  @NonNull public final AppCompatImageView leftIcon;
  
  @NonNull public final EditText addressInput;
  
  @NonNull public final TextView descriptionText;
  
  @NonNull public final AppCompatImageView rightIcon;
  
  @NonNull public final TextView priceText;
  
  @NonNull public final ConstraintLayout rootLayout;
  
  @NonNull public final TextView subtitleText;
  
  @NonNull public final TabLayout tabLayout;
  
  @NonNull public final TextView titleText;
  
  /**
   * The promo shown in this row; together with viewModel it is read by getItemPromo and
   * getViewModel.
   */
  @Bindable public Promo itemPromo;
  @Bindable public PromoListViewModel viewModel;

  /**
   * The parameter order differs from the field order, so a caller must pass the views by position
   * exactly as listed here.
   */
  public PromoteAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText addressInput, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, View divider, TabLayout tabLayout, TextView actionText,
      TextView descriptionText, TextView priceText, TextView promoText, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addressInput = addressInput;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.tabLayout = tabLayout;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Abstract; the implementing class stores the promo and schedules the update of the row's views.
   */
  public abstract void setItemPromo(@Nullable Promo itemPromo);
  public Promo getItemPromo() {
    return itemPromo;
  }

  /**
   * Abstract; the row's model is stored and applied on the next binding pass.
   */
  public abstract void setViewModel(@Nullable PromoListViewModel viewModel);
  public PromoListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PromoteAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PromoteAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PromoteAddressItemBinding>inflateInternal(inflater, R.layout.item_promote_address, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PromoteAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PromoteAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the returned row must be added to its container by the caller.
    return ViewDataBinding.<PromoteAddressItemBinding>inflateInternal(inflater, R.layout.item_promote_address, null, false, bindingComponent);
  }
  public static PromoteAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PromoteAddressItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects the root of an inflated item_promote_address layout, since that layout id is passed
    // to bind.
    return (PromoteAddressItemBinding)bind(bindingComponent, view, R.layout.item_promote_address);
  }
}
