/*
 * Gives typed access to the home layout; the inflate and bind overloads all reach ViewDataBinding
 * with R.layout.activity_home. The constructor keeps the bottom navigation, the container frame,
 * emptyLayout, the shimmer layout, the avatar image and the nested toolbar binding, which is
 * stored under two names. A RatingViewModel is kept in mViewModel, written through the abstract
 * setViewModel and read back by getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.chipin.RatingViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import pl.dormevia.R;
import pl.dormevia.widget.shimmer.DormeviaShimmerFrameLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final DormeviaShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ToolbarOldBinding includedBinding;

  /** The toolbar include, under the name the implementation uses. */
  @NonNull
  public final ToolbarOldBinding binding_include_toolbar_layout;

  /**
   * Null until setViewModel stores a model, so getViewModel can return null on a fresh binding.
   */
  @Bindable
  public RatingViewModel mViewModel;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout container, RelativeLayout emptyLayout,
      DormeviaShimmerFrameLayout shimmerLayout, SimpleDraweeView avatar,
      ToolbarOldBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.shimmerLayout = shimmerLayout;
    this.avatar = avatar;
    this.includedBinding = includedBinding;
    // Both toolbar fields are assigned before the include is linked as contained; since they are
    // one instance, a single setContainedBinding call serves both.
    this.binding_include_toolbar_layout = includedBinding;
    setContainedBinding(this.includedBinding);
  }

  public abstract void setViewModel(@Nullable RatingViewModel viewModel);

  @Nullable
  public RatingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null; with attachToRoot false the returned root view is not added to root and the
   * caller must attach it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Goes through the deprecated two-argument bind with a null component.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic result; view should be the root of an activity_home layout for
    // the cast to hold.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
