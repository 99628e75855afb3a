/*
 * Declares the binding for the activity_profile layout, with the avatar, cover and logo image
 * views, the included toolbar and loading bindings, and the current UserProfileViewModel.
 * Instances come from the static inflate and bind methods. These pass R.layout.activity_profile to
 * ViewDataBinding's helpers, which create the concrete subclass. That subclass implements
 * setViewModel and fills mViewModel. Both includes are registered as contained bindings, so their
 * rebind requests run through this parent.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.dormevia.R;

import app.profile.UserProfileViewModel;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * Null until the concrete setViewModel stores a model, and getViewModel returns it unchanged.
   */
  public UserProfileViewModel mViewModel;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView coverImage;

  public final LoadingItemBinding loadingLayout;

  /**
   * Unlike the two AppCompatImageView fields, this is a drawee view, which loads its picture from
   * a URI set on it.
   */
  public final SimpleDraweeView logoImage;

  public final ToolbarOldBinding toolbarLayout;

  public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, AppCompatImageView coverImage,
      LoadingItemBinding loadingLayout, SimpleDraweeView logoImage,
      ToolbarOldBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.loadingLayout = loadingLayout;
    // Linking each include as contained makes this binding schedule its rebinds and pass on its
    // lifecycle owner.
    setContainedBinding(this.loadingLayout);
    this.logoImage = logoImage;
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setViewModel(UserProfileViewModel viewModel);

  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the shared default component is read, but no component is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityProfileBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // With only an inflater, the layout is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_profile and returns the binding created for it, typed by
    // the generic argument.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityProfileBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from activity_profile and uses a null component rather than
    // the default one.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityProfileBinding bind(View view, Object component) {
    // The base bind returns a general ViewDataBinding, and the cast holds because the layout id
    // selects this binding type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
