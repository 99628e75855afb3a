/*
 * Declares the binding for the item_reward layout, which shows one RewardItemBinding while a
 * ChipinEditViewModel is available. The constructor receives every mapped view of the layout and
 * keeps twelve of them as public final fields for direct access by callers. A generated subclass
 * implements setItem and setViewModel and updates the views from mItem and mViewModel. As in the
 * other bindings, the static inflate and bind overloads resolve to ViewDataBinding.inflateInternal
 * or bind with the item_reward layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.chipin.edit.ChipinEditViewModel;
import pl.dormevia.R;
import pl.dormevia.model.RewardItemBinding;

public abstract class ItemRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final RelativeLayout actionContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  /**
   * A Fresco SimpleDraweeView, so images are loaded through Fresco's controller rather than set as
   * a plain drawable.
   */
  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final LinearLayout rewardsContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Read by the generated subclass when it rebinds. Callers should change it through setItem so
   * that the binding is marked dirty, not by assigning the field directly.
   */
  @Bindable
  public RewardItemBinding mItem;

  @Bindable
  public ChipinEditViewModel mViewModel;

  /**
   * The generated subclass passes the views in this parameter order, which differs from the field
   * order. Sixteen views come in and twelve are stored: textView97, linearLayout, root and
   * textView100 are not kept as fields.
   */
  public ItemRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView textView97, LinearLayout detailsContainer,
      LinearLayout linearLayout, TextView priceText, LinearLayout rewardsContainer, TextView descriptionText,
      RelativeLayout actionContainer, TextView titleText, NestedScrollView root,
      AppCompatImageView iconImage, TextView labelText, SimpleDraweeView photoView,
      TextView textView100, TextView quantityText, TextView countText) {
    // The local field count sets how many observable objects the binding can register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.actionContainer = actionContainer;
    this.countText = countText;
    this.detailsContainer = detailsContainer;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.priceText = priceText;
    this.photoView = photoView;
    this.quantityText = quantityText;
    this.rewardsContainer = rewardsContainer;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable RewardItemBinding item);

  @Nullable
  public RewardItemBinding getItem() {
    return mItem;
  }

  /**
   * Implemented by the generated subclass, which stores the model in mViewModel and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ChipinEditViewModel viewModel);

  @Nullable
  public ChipinEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_reward into root. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, null, false, component);
  }

  public static ItemRewardBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_reward.
    return (ItemRewardBinding)bind(component, view, R.layout.item_reward);
  }
}
