/*
 * Gives typed access to the views of the activity_take_picture layout and to an included toolbar.
 * Those views are a camera view, a crop view, a preview image, a progress bar and three image
 * buttons. A TakePictureController is the bindable variable, and a concrete subclass implements
 * setViewModel and applies it to these views. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_take_picture.
 * They use DataBindingUtil's default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

import io.fotoapparat.view.CameraView;

import app.photo.capture.TakePictureController;
import pl.dormevia.R;

public abstract class ActivityTakePictureBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final AppCompatImageView galleryButton;

  @NonNull
  public final AppCompatImageView flashButton;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarOldBinding toolbarBinding;

  @Bindable
  public TakePictureController viewModel;

  /**
   * Arguments are stored into the final fields by position, so a caller that passes views in
   * another order puts them in the wrong fields with no error whenever the types match, as with
   * the three AppCompatImageView buttons.
   */
  public ActivityTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView, FrameLayout container, CameraView cameraView,
      AppCompatImageView galleryButton, AppCompatImageView flashButton,
      AppCompatImageView switchButton, ImageView previewImage, ConstraintLayout root,
      ProgressBar progressBar, ToolbarOldBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.cameraView = cameraView;
    this.galleryButton = galleryButton;
    this.flashButton = flashButton;
    this.switchButton = switchButton;
    this.previewImage = previewImage;
    this.progressBar = progressBar;
    this.toolbarBinding = toolbarBinding;
    // Marks the toolbar binding as contained by this one, so toolbar rebinds are scheduled through
    // this binding.
    setContainedBinding(this.toolbarBinding);
  }

  /**
   * The subclass decides how the controller reaches the views; getViewModel just reads the field,
   * null until assigned.
   */
  public abstract void setViewModel(@Nullable TakePictureController viewModel);

  @Nullable
  public TakePictureController getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, leaving the caller to add the
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTakePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePictureBinding>inflateInternal(inflater, R.layout.activity_take_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePictureBinding>inflateInternal(inflater, R.layout.activity_take_picture, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTakePictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTakePictureBinding)bind(component, view, R.layout.activity_take_picture);
  }
}
