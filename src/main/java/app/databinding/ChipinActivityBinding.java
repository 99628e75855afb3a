/*
 * Holds typed references to the views of the activity_chipin layout and the ChipinViewModel they
 * show, leaving setViewModel to a concrete subclass. The static inflate and bind methods are how
 * an instance is obtained. The non-deprecated overloads supply the default binding component and
 * forward to the deprecated ones, which call the library with R.layout.activity_chipin. Callers
 * then set the view model, and the subclass pushes its values into these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flipboard.bottomsheet.BottomSheetLayout;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.feature.chipin.ChipinViewModel;

public abstract class ChipinActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View progressOverlay;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final DormeviaRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarOldBinding toolbarBinding;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public ChipinViewModel mViewModel;

  /**
   * Every view arrives already located by the library; _localFieldCount is passed unchanged to the
   * base class, which sizes its observer slots from it.
   */
  public ChipinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, View progressOverlay, Guideline guideline, View rightGuide,
      ConstraintLayout contentLayout, BottomSheetLayout bottomSheet, RelativeLayout header,
      AppCompatImageView backButton, DormeviaRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, ToolbarOldBinding toolbarBinding, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressOverlay = progressOverlay;
    this.contentLayout = contentLayout;
    this.bottomSheet = bottomSheet;
    this.header = header;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarBinding = toolbarBinding;
    // Makes this binding the container of the included toolbar binding, so the two are handled
    // together.
    setContainedBinding(this.toolbarBinding);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable ChipinViewModel viewModel);

  @Nullable
  public ChipinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static ChipinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params, or nothing when it is null.
    return ViewDataBinding.<ChipinActivityBinding>inflateInternal(inflater, R.layout.activity_chipin, root, attachToRoot, component);
  }

  @NonNull
  public static ChipinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChipinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<ChipinActivityBinding>inflateInternal(inflater, R.layout.activity_chipin, null, false, component);
  }

  public static ChipinActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipinActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_chipin view tree instead of inflating a new one.
    return (ChipinActivityBinding)bind(component, view, R.layout.activity_chipin);
  }
}
