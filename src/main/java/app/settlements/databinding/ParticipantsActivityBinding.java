/*
 * Abstract data binding for the activity_participants screen, holding an included toolbar binding,
 * a title text and a bindable ParticipantsViewModel. The toolbar binding is registered as
 * contained, so its rebind requests go through this binding. The static inflate and bind overloads
 * fall back to DataBindingUtil's default component and target R.layout.activity_participants. A
 * subclass implements setViewModel.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.ItemToolbarBinding;
import pl.dormevia.R;
import pl.dormevia.settlements.feature.participants.ParticipantsViewModel;

public abstract class ParticipantsActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ItemToolbarBinding toolbarLayout;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    public ParticipantsViewModel mViewModel;

    public ParticipantsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemToolbarBinding toolbarLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // This call must come after the field assignment because it reads this.toolbarLayout;
        // called earlier, it would receive null.
        setContainedBinding(this.toolbarLayout);
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable ParticipantsViewModel viewModel);

    @Nullable
    public ParticipantsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ParticipantsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ParticipantsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParticipantsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns the layout detached, and the caller decides where it goes.
        return ViewDataBinding.<ParticipantsActivityBinding>inflateInternal(inflater, R.layout.activity_participants, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ParticipantsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true adds the layout to root; false only uses root's layout params.
        return ViewDataBinding.<ParticipantsActivityBinding>inflateInternal(inflater, R.layout.activity_participants, root, attachToRoot, component);
    }
    @NonNull
    public static ParticipantsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParticipantsActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from activity_participants.
        return (ParticipantsActivityBinding)bind(component, view, R.layout.activity_participants);
    }
}
