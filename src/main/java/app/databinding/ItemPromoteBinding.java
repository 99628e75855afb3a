/*
 * Row binding for R.layout.item_promote holding two variables: the row's Promo in mItemPromo and a
 * PromoListViewModel in mViewModel, each with its own abstract setter and a getter that reads the
 * field. The constructor keeps the root layout, the logo image, the tab layout and four text
 * views; every inflate and bind overload reaches ViewDataBinding with that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.promote.items.PromoListViewModel;

import com.google.android.material.tabs.TabLayout;

import pl.dormevia.R;
import pl.dormevia.model.promo.Promo;

public abstract class ItemPromoteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Null until setItemPromo stores a Promo.
   */
  @Bindable
  public Promo mItemPromo;

  /**
   * Set separately through setViewModel; null until then.
   */
  @Bindable
  public PromoListViewModel mViewModel;

  /**
   * No include bindings are passed, so the constructor makes no setContainedBinding call.
   */
  public ItemPromoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView logoImage, View layout, TabLayout tabLayout,
      TextView titleText, TextView subtitleText, TextView hintText, TextView dateText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  public abstract void setItemPromo(@Nullable Promo itemPromo);

  @Nullable
  public Promo getItemPromo() {
    return mItemPromo;
  }

  public abstract void setViewModel(@Nullable PromoListViewModel viewModel);

  @Nullable
  public PromoListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes a null component on; root gets the view only when it is non-null and attachToRoot is
   * true, which for a list row should be false.
   */
  @NonNull
  public static ItemPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Binds an existing item_promote view through the deprecated overload with a null component.
   */
  @NonNull
  public static ItemPromoteBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPromoteBinding>inflateInternal(inflater, R.layout.item_promote, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root layout params are not resolved against a list.
    return ViewDataBinding.<ItemPromoteBinding>inflateInternal(inflater, R.layout.item_promote, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPromoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_promote layout.
    return (ItemPromoteBinding)bind(component, view, R.layout.item_promote);
  }
}
