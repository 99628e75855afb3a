/*
 * Gives typed access to the views of the item_chipin list row and to three bindable inputs: the
 * item, an ownChipin flag and a click handler. Concrete subclasses implement the three setters,
 * and the getters just return the stored fields. Rows are created through the inflate overloads or
 * attached to existing views with bind. All of these end in the library's inflateInternal or bind
 * with the item_chipin layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.ItemClickHandler;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.dormevia.model.ChipinItemBinding;

public abstract class ChipinListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RelativeLayout detailsContainer;

  @NonNull
  public final LinearLayout avatarContainer;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ChipinAmountBinding amountBinding;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Row model; null until the subclass's setItem stores a value.
   */
  @Bindable
  public ChipinItemBinding mItem;

  /**
   * Boxed, so null (not yet set) stays distinct from false.
   */
  @Bindable
  public Boolean mOwnChipin;

  @Bindable
  public ItemClickHandler mChipinClickListener;

  /**
   * The order of parameters must match what the subclass passes from its binding array; only the
   * views stored in fields stay reachable afterwards.
   */
  public ChipinListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountView, TextView nameView, RelativeLayout detailsContainer,
      LinearLayout avatarContainer, TextView dateView, TextView statusView,
      RelativeLayout contentContainer, ConstraintLayout cardLayout, CardView shadowCard,
      ChipinAmountBinding amountBinding, View divider, Guideline guideline, View addGuide,
      ConstraintLayout bodyLayout, View separator, TextView messageView, ImageView avatarImage,
      SimpleDraweeView avatarDraweeView, LinearLayout footerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.nameView = nameView;
    this.detailsContainer = detailsContainer;
    this.avatarContainer = avatarContainer;
    this.dateView = dateView;
    this.statusView = statusView;
    this.contentContainer = contentContainer;
    this.cardLayout = cardLayout;
    this.amountBinding = amountBinding;
    // Makes this row binding the container of the included amount binding.
    setContainedBinding(this.amountBinding);
    this.divider = divider;
    this.bodyLayout = bodyLayout;
    this.separator = separator;
    this.messageView = messageView;
    this.avatarImage = avatarImage;
    this.footerContainer = footerContainer;
  }

  public abstract void setItem(@Nullable ChipinItemBinding item);

  @Nullable
  public ChipinItemBinding getItem() {
    return mItem;
  }

  /**
   * Takes a boxed Boolean, so callers may pass null.
   */
  public abstract void setOwnChipin(@Nullable Boolean ownChipin);

  @Nullable
  public Boolean getOwnChipin() {
    return mOwnChipin;
  }

  /**
   * Stored handler is read back by getChipinClickListener; null until set.
   */
  public abstract void setChipinClickListener(@Nullable ItemClickHandler chipinClickListener);

  @Nullable
  public ItemClickHandler getChipinClickListener() {
    return mChipinClickListener;
  }

  @NonNull
  @Deprecated
  public static ChipinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChipinListItemBinding>inflateInternal(inflater, pl.dormevia.R.layout.item_chipin, root, attachToRoot, component);
  }

  @NonNull
  public static ChipinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChipinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent to supply layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChipinListItemBinding>inflateInternal(inflater, pl.dormevia.R.layout.item_chipin, null, false, component);
  }

  public static ChipinListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipinListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing item_chipin view tree, such as a row view inflated elsewhere.
    return (ChipinListItemBinding)bind(component, view, pl.dormevia.R.layout.item_chipin);
  }
}
