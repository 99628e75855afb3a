/*
 * Binds the item_lockscreen_password layout, exposing a password label and an action button as
 * fields. It also keeps a nullable LockScreenViewModel that a concrete subclass sets. The static
 * bind and inflate overloads pass R.layout.item_lockscreen_password to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.changepassword.LockScreenViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import pl.dormevia.R;

public abstract class ItemLockscreenPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView passwordLabel;
    @Nullable
    public LockScreenViewModel viewModel;

    /**
     * The text view comes before the button in the parameters, the reverse of the field
     * declarations, so callers must pass them in this order.
     */
    public ItemLockscreenPasswordBinding(@Nullable Object component, @NonNull View view, int index, @NonNull TextView textView, @NonNull Button button) {
        super(component, view, index);
        passwordLabel = textView;
        actionButton = button;
    }

    @NonNull
    public static ItemLockscreenPasswordBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemLockscreenPasswordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachParent, null);
    }

    @Nullable
    public LockScreenViewModel getViewModel() {
        return viewModel;
    }

    /**
     * getViewModel reads the public viewModel field, so an implementation has to store the value
     * there for the getter to return it.
     */
    public abstract void setViewModel(@Nullable LockScreenViewModel viewModel);

    @NonNull
    @Deprecated
    public static ItemLockscreenPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view built from item_lockscreen_password.
        return (ItemLockscreenPasswordBinding) bind(component, view, R.layout.item_lockscreen_password);
    }

    @NonNull
    @Deprecated
    public static ItemLockscreenPasswordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent, @Nullable Object component) {
        // Attaches the inflated root to parent only when attachParent is true; otherwise parent
        // only supplies layout parameters.
        return (ItemLockscreenPasswordBinding) inflateInternal(inflater, R.layout.item_lockscreen_password, parent, attachParent, component);
    }

    @NonNull
    public static ItemLockscreenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemLockscreenPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToParent false, so the caller decides where the root goes.
        return (ItemLockscreenPasswordBinding) inflateInternal(inflater, R.layout.item_lockscreen_password, null, false, component);
    }
}
