/*
 * Binds one award item layout to Java code. It keeps eleven views as final fields and holds an
 * AwardItemBinding model in mItem for the layout's expressions to read. The constructor stores
 * views under field names that often differ from their parameter names. The static inflate and
 * bind factories resolve to ViewDataBinding calls with R.layout.item_award.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.dormevia.R;
import pl.dormevia.model.AwardItemBinding;

public abstract class ItemAwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final SimpleDraweeView photoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView footerText;

  @Bindable
  public AwardItemBinding mItem;

  /**
   * Fields are filled by the mapping written here, not by matching names. For example,
   * availabilityText becomes titleText, deliveryText becomes priceText, limitText becomes
   * descriptionText and the titleText parameter becomes nameText, so check this list before
   * relying on a field.
   */
  public ItemAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView availabilityText, RelativeLayout contentLayout, TextView deliveryText,
      NestedScrollView scrollLayout, TextView descriptionText, TextView limitText, TextView countText,
      LinearLayout orderLayout, LinearLayout iconLayout, TextView imageText, LinearLayout textLayout,
      SimpleDraweeView imageView, TextView marginView, TextView titleText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = availabilityText;
    this.container = contentLayout;
    this.priceText = deliveryText;
    this.quantityText = descriptionText;
    this.descriptionText = limitText;
    this.deliveryText = countText;
    this.totalText = imageText;
    this.infoLayout = textLayout;
    this.photoImage = imageView;
    this.nameText = titleText;
    this.footerText = priceText;
  }

  /**
   * A subclass provides the setter; getItem returns mItem unchanged, so an item shows up there
   * only once it is stored in that field.
   */
  public abstract void setItem(@Nullable AwardItemBinding item);

  @Nullable
  public AwardItemBinding getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // The null component sends this call to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // This resolves to the two-argument Object overload, so the row is inflated without a parent.
    // With no parent, LayoutInflater creates no parent LayoutParams for the root's layout
    // attributes.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal with item_award as the layout id;
    // they differ only in parent and attach flag.
    return ViewDataBinding.<ItemAwardBinding>inflateInternal(inflater, R.layout.item_award, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAwardBinding>inflateInternal(inflater, R.layout.item_award, null, false, component);
  }

  public static ItemAwardBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // Falls through to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind result, which is typed as the base binding, to ItemAwardBinding.
    return (ItemAwardBinding)bind(component, view, R.layout.item_award);
  }
}
