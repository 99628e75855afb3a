/*
 * Abstract binding for the item_country_drop layout that holds two bindable variables, a String
 * named binding and a raw ObservableField called selectedItem. Callers get an instance through the
 * static inflate or bind factories, which pass the layout id to ViewDataBinding. The getters only
 * read the public fields, so what they return depends on how a concrete subclass implements the
 * abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;

public abstract class CountryDropItemBinding extends ViewDataBinding {

  @Bindable public String binding;
  @Bindable public ObservableField selectedItem;

  public CountryDropItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the implementing class decides how the value is stored and when the views
   * refresh; getBinding returns whatever that setter left in the field, or null before any call.
   */
  public abstract void setBinding(@Nullable String binding);
  public String getBinding() {
    return binding;
  }

  public abstract void setSelectedItem(@Nullable ObservableField selectedItem);
  public ObservableField getSelectedItem() {
    return selectedItem;
  }

  @NonNull
  public static CountryDropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot have the same meaning as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CountryDropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CountryDropItemBinding>inflateInternal(inflater, R.layout.item_country_drop, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CountryDropItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CountryDropItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and no attach means the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<CountryDropItemBinding>inflateInternal(inflater, R.layout.item_country_drop, null, false, bindingComponent);
  }
  public static CountryDropItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CountryDropItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view is expected to be the root of an inflated item_country_drop layout, since that is
    // the layout id handed to bind.
    return (CountryDropItemBinding)bind(bindingComponent, view, R.layout.item_country_drop);
  }
}
