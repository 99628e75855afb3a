/*
 * Declares the binding for one selectable choice row: an icon with a title and a subtitle, plus
 * two bindable inputs, the row's Choice and a ChoiceViewModel. Static factories inflate
 * R.layout.item_choice or bind an existing view through ViewDataBinding, and the overloads without
 * a component pass DataBindingUtil's default component. A subclass implements both setters, and
 * the getters return the stored fields.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settlements.factory.noargsb.ChoiceViewModel;
import pl.dormevia.R;
import pl.dormevia.settlements.data.model.Choice;

public abstract class ItemChoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The choice shown in this row; null until setItemChoice stores one.
   */
  @Bindable
  public Choice mItemChoice;

  /**
   * Null until setViewModel assigns a model to it.
   */
  @Bindable
  public ChoiceViewModel mViewModel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive as icon, title, subtitle; the two text views share a type, so swapping them would
   * compile but put the texts in the wrong views.
   */
  public ItemChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Deprecated
  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the row to root only when attachToRoot is true.
    return ViewDataBinding.<ItemChoiceBinding>inflateInternal(inflater, R.layout.item_choice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply.
    return ViewDataBinding.<ItemChoiceBinding>inflateInternal(inflater, R.layout.item_choice, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ItemChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for an existing choice row; it may be null, as annotated.
    return (ItemChoiceBinding)bind(component, view, R.layout.item_choice);
  }

  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemChoiceBinding bind(@NonNull View view) {
    // Binds an existing row view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItemChoice(@Nullable Choice itemChoice);

  @Nullable
  public Choice getItemChoice() {
    return mItemChoice;
  }

  public abstract void setViewModel(@Nullable ChoiceViewModel viewModel);

  @Nullable
  public ChoiceViewModel getViewModel() {
    return mViewModel;
  }
}
