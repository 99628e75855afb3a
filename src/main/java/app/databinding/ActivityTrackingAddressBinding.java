/*
 * Binds the activity_tracking_address layout. It exposes the address input, submit button and
 * label as fields, along with two included bindings (a loading item and a toolbar) and a nullable
 * TrackingAddressViewModel. The static bind and inflate overloads all pass
 * R.layout.activity_tracking_address through ViewDataBinding's bind or inflateInternal and cast
 * the result. The concrete subclass implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.feature.trackingaddress.TrackingAddressViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import pl.dormevia.R;

public abstract class ActivityTrackingAddressBinding extends ViewDataBinding {
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final LoadingItemBinding includedLayout;
    @NonNull
    public final Button submitButton;

    @NonNull
    public final ToolbarOldBinding includedToolbar;
    @NonNull
    public final TextView label;

    @Nullable
    public TrackingAddressViewModel viewModel;

    public ActivityTrackingAddressBinding(@Nullable Object component, @NonNull View view, int index,
                                          EditText addressInput1, LoadingItemBinding includedLayout1, Button button,
                                          ToolbarOldBinding includedToolbar1, TextView textView) {
        super(component, view, index);
        addressInput = addressInput1;
        includedLayout = includedLayout1;
        // Both included bindings are registered as children, so pending bindings in the loading
        // item and the toolbar are executed along with this binding's own.
        setContainedBinding(includedLayout1);
        submitButton = button;
        includedToolbar = includedToolbar1;
        setContainedBinding(includedToolbar1);
        label = textView;
    }

    @NonNull
    public static ActivityTrackingAddressBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ActivityTrackingAddressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards attachParent unchanged: when true the inflated root is added to parent, when
        // false parent only supplies layout parameters.
        return inflate(inflater, parent, attachParent, null);
    }

    @Nullable
    public TrackingAddressViewModel getViewModel() {
        return viewModel;
    }

    /**
     * getViewModel reads the public viewModel field, so an implementation has to store the value
     * there for the getter to return it.
     */
    public abstract void setViewModel(@Nullable TrackingAddressViewModel viewModel);

    @NonNull
    @Deprecated
    public static ActivityTrackingAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTrackingAddressBinding) bind(component, view, R.layout.activity_tracking_address);
    }

    @NonNull
    @Deprecated
    public static ActivityTrackingAddressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent, @Nullable Object component) {
        // Reached from the three-argument inflate with a null component; the cast relies on
        // activity_tracking_address mapping to a subclass of this type.
        return (ActivityTrackingAddressBinding) inflateInternal(inflater, R.layout.activity_tracking_address, parent, attachParent, component);
    }

    @NonNull
    public static ActivityTrackingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityTrackingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout parameters from a container until
        // the caller attaches it.
        return (ActivityTrackingAddressBinding) inflateInternal(inflater, R.layout.activity_tracking_address, null, false, component);
    }
}
