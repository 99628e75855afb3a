/*
 * Holds the views of one verification file row (item_verification_file) and three bindable inputs:
 * a File, a VerificationFragment.FileRemoveListener item and a FileRemover. Subclasses implement
 * the three setters, and the getters return the fields directly. The static factories inflate or
 * bind that one layout through ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import app.base.file.FileRemover;
import app.verification.VerificationFragment;
import pl.dormevia.R;

public abstract class FileItemBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SimpleDraweeView previewImage;

  @Bindable
  public File file;

  @Bindable
  public VerificationFragment.FileRemoveListener item;

  @Bindable
  public FileRemover removeListener;

  public FileItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView nameText, AppCompatImageView removeButton,
      SimpleDraweeView thumbnailImage, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views arrive under other names: rootLayout fills llFile and thumbnailImage fills
    // previewImage, while nameText keeps its name.
    this.llFile = rootLayout;
    this.nameText = nameText;
    this.previewImage = thumbnailImage;
  }

  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    return file;
  }

  public abstract void setItem(@Nullable VerificationFragment.FileRemoveListener item);

  @Nullable
  public VerificationFragment.FileRemoveListener getItem() {
    return item;
  }

  public abstract void setRemoveListener(@Nullable FileRemover removeListener);

  @Nullable
  public FileRemover getRemoveListener() {
    return removeListener;
  }

  @NonNull
  public static FileItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes a null binding component on to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FileItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // itself.
    return (FileItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_verification_file, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FileItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // parameters until the caller adds it.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FileItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FileItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_verification_file, null, false, bindingComponent);
  }

  public static FileItemBindingBase bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FileItemBindingBase bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view. The cast requires the view's layout to be backed by a
    // subclass of this type.
    return (FileItemBindingBase)bind(bindingComponent, view, R.layout.item_verification_file);
  }
}
