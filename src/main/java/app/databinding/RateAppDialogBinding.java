/*
 * Wraps the dialog_rate_app layout, exposing its ConstraintLayout root as rootLayout and a
 * bindable RatingViewModel. Of the three views the constructor receives, only the ConstraintLayout
 * is kept. The static inflate and bind overloads hand that layout id to ViewDataBinding and cast
 * the result, and setViewModel is abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.chipin.RatingViewModel;

import pl.dormevia.R;

public abstract class RateAppDialogBinding extends ViewDataBinding {
    @Bindable public RatingViewModel viewModel;
    /**
     * This is the ConstraintLayout passed as the constructor's first view argument, final after
     * construction.
     */
    public final ConstraintLayout rootLayout;
    public RateAppDialogBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = constraintLayout;
    }

    /**
     * getViewModel only returns viewModel, so an implementation must write that field for the
     * getter to reflect the new model.
     */
    public abstract void setViewModel(@Nullable RatingViewModel ratingViewModel);

    @Nullable
    public RatingViewModel getViewModel() {
        return viewModel;
    }

    public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // value unused; null is passed on as the binding component
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Null component. root is the parent used for layout params, and it receives the view only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RateAppDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate_app, root, attachToRoot, bindingComponent);
    }

    public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Goes to the Object overload, so the layout is inflated without a parent and not
        // attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, layout params on the root element are not applied, and the caller must
        // attach the view.
        return (RateAppDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate_app, null, false, bindingComponent);
    }

    public static RateAppDialogBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static RateAppDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the root of an inflated dialog_rate_app.
        return (RateAppDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_rate_app);
    }
}
