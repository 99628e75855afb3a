/*
 * Abstract binding for the toolbar layout: holds the app bar container and the two title text
 * views, plus five variables (back and close flags, middle and big titles, and a view model). The
 * setters are abstract so that the Impl can flag each change and request a rebind, while the
 * getters simply return the backing fields. The factory overloads without a component use the
 * default one and forward to the deprecated overloads. Those overloads inflate or bind
 * R.layout.item_toolbar through the superclass.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.dormevia.R;
import pl.dormevia.core.base.BaseDormeviaViewModel;

public abstract class ItemToolbarBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout container;

  @NonNull
  public final TextView titleBig;

  @NonNull
  public final TextView titleMiddle;

  public boolean allowBack;

  /**
   * Holds the middle title text; it carries a Value suffix because titleMiddle is already the
   * TextView field.
   */
  public String titleMiddleValue;

  public boolean allowClose;

  /**
   * Uses the same split as titleMiddleValue: this is the text for the titleBig view.
   */
  public String titleBigValue;

  /**
   * Receives the back and close clicks that the Impl routes from the toolbar's image views.
   */
  public BaseDormeviaViewModel viewModel;

  /**
   * The toolbar argument is not stored; only the container and the two titles are kept as fields.
   */
  public ItemToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppBarLayout container, TextView titleBig, TextView titleMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBig = titleBig;
    this.titleMiddle = titleMiddle;
  }

  public abstract void setAllowBack(boolean allowBack);

  public boolean getAllowBack() {
    return allowBack;
  }

  public abstract void setTitleMiddle(@Nullable String titleMiddle);

  @Nullable
  public String getTitleMiddle() {
    return titleMiddleValue;
  }

  public abstract void setAllowClose(boolean allowClose);

  public boolean getAllowClose() {
    return allowClose;
  }

  public abstract void setTitleBig(@Nullable String titleBig);

  @Nullable
  public String getTitleBig() {
    return titleBigValue;
  }

  public abstract void setViewModel(@Nullable BaseDormeviaViewModel viewModel);

  @Nullable
  public BaseDormeviaViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Requires a view whose root tag matches item_toolbar; otherwise the mapper throws.
   */
  @NonNull
  public static ItemToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolbarBinding>inflateInternal(inflater, R.layout.item_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemToolbarBinding>inflateInternal(inflater, R.layout.item_toolbar, null, false, component);
  }

  @Nullable
  @Deprecated
  public static ItemToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolbarBinding)bind(component, view, R.layout.item_toolbar);
  }
}
