/*
 * Gives the recording screen typed access to the views of R.layout.activity_record. These are a
 * camera preview in its container; photo, flash, switch, close and record buttons; top, bottom and
 * overlay layouts; a progress bar, a video player view and a timer. The bound variable is a
 * PermissionsViewModel, whose setter the concrete subclass implements along with the binding
 * logic. Factories reach the ViewDataBinding helpers through the deprecated overloads using this
 * layout id, and the included toolbar binding is chained as a child of this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.otaliastudios.cameraview.CameraView;

import app.permissions.PermissionsViewModel;
import pl.dormevia.R;
import pl.dormevia.widget.DormeviaTimer;

public abstract class ActivityRecordBinding extends ViewDataBinding {

    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final RelativeLayout cameraContainer;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final AppCompatImageView photoButton;
    @NonNull
    public final AppCompatImageView flashButton;
    @NonNull
    public final AppCompatImageView switchButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView recordButton;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout overlayLayout;
    /**
     * Binding of the included toolbar layout. The constructor receives it as includedBinding and
     * stores it under this name.
     */
    @NonNull
    public final ToolbarOldBinding toolbarLayout;
    @NonNull
    public final SimpleExoPlayerView playerView;
    @NonNull
    public final DormeviaTimer timer;
    /**
     * Returned by getViewModel. It is not assigned in this class, so it is null until set
     * elsewhere.
     */
    public PermissionsViewModel viewModel;

    /**
     * Views are assigned by argument position, in the order the subclass supplies them. Reordering
     * these parameters without changing that call would put views into the wrong fields.
     */
    public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, RelativeLayout cameraContainer, LinearLayout controlsLayout, AppCompatImageView photoButton, AppCompatImageView flashButton, AppCompatImageView switchButton, AppCompatImageView closeButton, AppCompatImageView recordButton, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ProgressBar progressBar, ConstraintLayout overlayLayout, ToolbarOldBinding includedBinding, SimpleExoPlayerView playerView, DormeviaTimer timer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.cameraContainer = cameraContainer;
        this.controlsLayout = controlsLayout;
        this.photoButton = photoButton;
        this.flashButton = flashButton;
        this.switchButton = switchButton;
        this.closeButton = closeButton;
        this.recordButton = recordButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.overlayLayout = overlayLayout;
        this.toolbarLayout = includedBinding;

        // Routes the toolbar binding's rebind requests through this binding. It registers the same
        // object stored in toolbarLayout, so both refer to one child binding.
        setContainedBinding(includedBinding);
        this.playerView = playerView;
        this.timer = timer;
    }

    /**
     * The subclass supplies the body, and null is allowed.
     */
    public abstract void setViewModel(@Nullable PermissionsViewModel viewModel);

    @Nullable
    public PermissionsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_record, null, false, _bindingComponent);
    }

    /**
     * Binds an existing view tree inflated from R.layout.activity_record rather than inflating a
     * new one.
     */
    public static ActivityRecordBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_record);
    }
}
