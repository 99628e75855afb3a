/*
 * Binds the chip-in container layout to Java code. It keeps its lists, texts, buttons, loading
 * spinner, dividers and an included loading-item binding as fields, along with the ChipinViewModel
 * read by the layout's expressions. The constructor copies views from its parameters into fields,
 * some under a different name, and registers the included binding with this parent. The static
 * inflate and bind factories call ViewDataBinding's inflateInternal or bind with container_chipin.
 * They pass a null component unless a deprecated overload is given one.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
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
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;

import pl.dormevia.core.widget.DormeviaRecyclerHorizontalView;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.feature.chipin.ChipinViewModel;

public abstract class ContainerChipinBinding extends ViewDataBinding {
  @NonNull
  public final DormeviaRecyclerHorizontalView horizontalList;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final DormeviaRecyclerView commentList;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final EditText messageInput;

  /**
   * Binding of an included layout, not a plain view; the constructor links it to this binding, so
   * rebind requests from it are routed to this parent.
   */
  @NonNull
  public final LoadingItemBinding shareBinding;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final DormeviaRecyclerView rewardList;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Marked nullable, unlike most fields, so code that loads content into it has to handle null;
   * backgroundImage below is marked the same way.
   */
  @Nullable
  public final WebView descriptionWeb;

  @Nullable
  public final SimpleDraweeView backgroundImage;

  @Bindable
  public ChipinViewModel mViewModel;

  /**
   * Fields are filled by the explicit assignments below, not by matching names: the statusTitle
   * parameter is stored as statusText and statusIcon as iconImage, so code that reads these views
   * must use the field names.
   */
  public ContainerChipinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DormeviaRecyclerHorizontalView horizontalList, Button actionButton, TextView titleText,
      TextView subtitleText, RelativeLayout headerLayout, TextView amountText, TextView goalText,
      DormeviaRecyclerView commentList, TextView hintText, TextView statusText,
      LinearLayout contentLayout, LinearLayout footerLayout, ConstraintLayout commentView,
      CardView commentBoxLayout, EditText messageInput, LoadingItemBinding shareBinding,
      View dividerTop, SimpleDraweeView avatarImage, RelativeLayout emptyLayout, Guideline statusGroup,
      View marginView, View dividerBottom, ConstraintLayout rootLayout, TextView emptyText,
      DormeviaRecyclerView rewardList, View overlayView, View shadowView, View separatorView,
      SpinKitView loadingView, TextView statusTitle, ImageView statusIcon, TextView dateText,
      TextView nameText, TextView cityText, TextView countText, TextView percentText, TextView noteText,
      LinearLayout buttonsLayout, RelativeLayout backgroundLayout, WebView descriptionWeb,
      SimpleDraweeView backgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalList = horizontalList;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.amountText = amountText;
    this.goalText = goalText;
    this.commentList = commentList;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.messageInput = messageInput;
    this.shareBinding = shareBinding;
    // This runs right after shareBinding is assigned, because it registers the field's current
    // value; placed earlier, it would register null, since the final field would still be unset.
    setContainedBinding(this.shareBinding);
    this.dividerTop = dividerTop;
    this.avatarImage = avatarImage;
    this.emptyLayout = emptyLayout;
    this.dividerBottom = dividerBottom;
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.rewardList = rewardList;
    this.overlayView = overlayView;
    this.shadowView = shadowView;
    this.separatorView = separatorView;
    this.loadingView = loadingView;
    this.statusText = statusTitle;
    this.iconImage = statusIcon;
    this.dateText = dateText;
    this.nameText = nameText;
    this.cityText = cityText;
    this.countText = countText;
    this.percentText = percentText;
    this.noteText = noteText;
    this.buttonsLayout = buttonsLayout;
    this.descriptionWeb = descriptionWeb;
    this.backgroundImage = backgroundImage;
  }

  /**
   * Abstract, so a concrete subclass supplies it; because getViewModel returns mViewModel as it
   * stands, the subclass must leave the new value in that field for the getter to report it.
   */
  public abstract void setViewModel(@Nullable ChipinViewModel viewModel);

  @Nullable
  public ChipinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContainerChipinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // The trailing null picks the four-argument overload, so this is the same inflation with no
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ContainerChipinBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // A bare null second argument matches only the two-argument Object overload, which gives a
    // detached root with no parent ViewGroup.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ContainerChipinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; otherwise a non-null root only
    // supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<ContainerChipinBinding>inflateInternal(inflater, pl.dormevia.R.layout.container_chipin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContainerChipinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContainerChipinBinding>inflateInternal(inflater, pl.dormevia.R.layout.container_chipin, null, false, component);
  }

  public static ContainerChipinBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // Delegates to the two-argument bind below with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ContainerChipinBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind takes the component first, then the view and the layout id; its
    // result is cast to this type.
    return (ContainerChipinBinding)bind(component, view, pl.dormevia.R.layout.container_chipin);
  }
}
