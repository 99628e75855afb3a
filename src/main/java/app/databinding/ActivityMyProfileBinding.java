/*
 * Holds typed references to the views of the activity_my_profile layout: name, email and bio
 * texts, a drawee avatar image and the included toolbar's binding. It also holds a bindable
 * MyProfileViewModel. Every static inflate and bind method ends in a ViewDataBinding call keyed by
 * LAYOUT, and the result is cast to this abstract type. The subclass that implements setViewModel
 * decides how the view model reaches the views.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import myprofile.MyProfileViewModel;
import pl.dormevia.R;

public abstract class ActivityMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailText;
  /**
   * getViewModel returns this field directly; assignment and any rebinding it triggers belong to
   * the subclass's setViewModel.
   */
  @Bindable
  public MyProfileViewModel mViewModel;
  @NonNull
  public final SimpleDraweeView avatarImage;
  /**
   * The single layout id used by every factory method below, so this binding only fits
   * activity_my_profile views.
   */
  @LayoutRes
  private static final int LAYOUT = R.layout.activity_my_profile;
  @NonNull
  public final ToolbarOldBinding toolbarBinding;
  @NonNull
  public final TextView bioText;
  @NonNull
  public final TextView nameText;

  /**
   * Arguments arrive in a different order from the assignments below; each is stored in the field
   * of the same name.
   */
  public ActivityMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView nameText
      , SimpleDraweeView avatarImage
      , ToolbarOldBinding toolbarBinding
      , TextView emailText
      , TextView bioText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar as a contained binding so its rebind requests go through this parent
    // binding.
    setContainedBinding(this.toolbarBinding);
    this.emailText = emailText;
    this.bioText = bioText;
    this.nameText = nameText;
  }
  public abstract void setViewModel(@Nullable MyProfileViewModel ViewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates without a parent view group and without attaching, using a null binding component.
    return inflate(inflater, null);
  }
  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Throws ClassCastException if the binding built for LAYOUT is not this type or a subclass.
    return (ActivityMyProfileBinding)ViewDataBinding.inflateInternal(inflater, LAYOUT, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; root provides layout parameters and, when attachToRoot is
    // true, becomes the parent.
    return inflate(inflater, root, attachToRoot, null);
  }
  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMyProfileBinding)ViewDataBinding.inflateInternal(inflater, LAYOUT, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The view passed in must be the root of an inflated activity_my_profile layout, since the
    // lookup goes through LAYOUT.
    return bind(view, null);
  }
  @NonNull
  @Deprecated
  public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityMyProfileBinding)ViewDataBinding.bind(bindingComponent, view, LAYOUT);
  }
}
