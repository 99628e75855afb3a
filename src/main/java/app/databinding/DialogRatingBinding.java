/*
 * Holds a nullable RatingViewModel for the dialog_rating layout and has no view fields of its own.
 * The static bind and inflate overloads route through ViewDataBinding with R.layout.dialog_rating
 * and cast the result, and a subclass implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.chipin.RatingViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import pl.dormevia.R;

public abstract class DialogRatingBinding extends ViewDataBinding {

    @Nullable
    public RatingViewModel viewModel;

    /**
     * Passes the component, root and index to ViewDataBinding unchanged, as there are no child
     * views to store here.
     */
    public DialogRatingBinding(@NonNull Object component, @NonNull View view, int index) {
        super(component, view, index);
    }


    @NonNull
    public static DialogRatingBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachParent, null);
    }

    @Nullable
    public RatingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * getViewModel returns the public viewModel field, so an implementation has to store the value
     * there.
     */
    public abstract void setViewModel(@Nullable RatingViewModel viewModel);

    @NonNull
    @Deprecated
    public static DialogRatingBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRatingBinding) bind(component, view, R.layout.dialog_rating);
    }

    @NonNull
    @Deprecated
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent, @Nullable Object component) {
        // Attaches to parent only when attachParent is true; the cast succeeds only for a view
        // built from dialog_rating.
        return (DialogRatingBinding) inflateInternal(inflater, R.layout.dialog_rating, parent, attachParent, component);
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root stands alone until the caller adds it.
        return (DialogRatingBinding) inflateInternal(inflater, R.layout.dialog_rating, null, false, component);
    }
}
