/*
 * Abstract data-binding base for the item_lockscreen_pin layout, exposing its keypad and PIN
 * holder widgets and a bindable LockScreenViewModel. A concrete binding implements setViewModel,
 * and getViewModel reads the stored field. Static inflate and bind overloads create or attach the
 * binding, with the shorter ones defaulting the component through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.changepassword.LockScreenViewModel;
import pl.dormevia.R;
import pl.dormevia.widget.DormeviaPinHolderWidget;
import pl.dormevia.widget.zrzutkakeypad.DormeviaKeypad;

public abstract class PinBindingBase extends ViewDataBinding {

    @NonNull
    public final DormeviaKeypad keypad;

    @NonNull
    public final DormeviaPinHolderWidget pinHolder;

    /**
     * Starts null; getViewModel returns it as stored.
     */
    @Bindable
    public LockScreenViewModel mViewModel;

    public PinBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                             DormeviaKeypad keypad, DormeviaPinHolderWidget pinHolder) {
        // Both widgets are stored exactly as passed; the superclass receives only the component,
        // the root and the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.keypad = keypad;
        this.pinHolder = pinHolder;
    }

    public abstract void setViewModel(@Nullable LockScreenViewModel viewModel);

    @Nullable
    public LockScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PinBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PinBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_lockscreen_pin; the cast throws ClassCastException if the binding created
        // for it is not a PinBindingBase.
        return (PinBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_lockscreen_pin, root, attachToRoot, component);
    }

    @NonNull
    public static PinBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PinBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached.
        return (PinBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_lockscreen_pin, null, false, component);
    }

    public static PinBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view
     * The view to bind to
     * @return
     * A new binding object bound to the layout
     */
    @Nullable
    @Deprecated
    public static PinBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an existing item_lockscreen_pin view, under the same cast rule
        // as inflate.
        return (PinBindingBase)ViewDataBinding.bind(component, view, R.layout.item_lockscreen_pin);
    }
}
