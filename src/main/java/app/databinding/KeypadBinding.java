/*
 * Provides the static entry points for the dormevia_keypad layout. bind wraps an already inflated
 * view and inflate creates one, and both cast what the data binding library returns to
 * KeypadBinding. The default-component forms delegate to the deprecated forms that take an
 * explicit component. The shown subclass KeypadBindingImpl supplies the rebinding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;

/**
 * Binding for dormevia_keypad. It exposes no views or variables and only ties the inflated layout
 * to a binding object.
 */
public abstract class KeypadBinding extends ViewDataBinding {
    /**
     * KeypadBindingImpl passes 0 here, since the keypad observes no fields.
     */
    public KeypadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static KeypadBinding bind(View view) {
        return KeypadBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KeypadBinding bind(View view, Object obj) {
        // The view must be the root of dormevia_keypad, because the lookup is keyed by that layout
        // id.
        return (KeypadBinding) bind(obj, view, R.layout.dormevia_keypad);
    }

    /**
     * z follows LayoutInflater: true attaches the keypad to viewGroup, false only borrows its
     * layout parameters.
     */
    public static KeypadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        return KeypadBinding.inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KeypadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z, Object obj) {
        return (KeypadBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dormevia_keypad, viewGroup, z,
                obj);
    }

    /**
     * Inflates detached with no parent, so the caller is responsible for adding the root view.
     */
    public static KeypadBinding inflate(LayoutInflater layoutInflater) {
        return KeypadBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KeypadBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (KeypadBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dormevia_keypad, null, false,
                obj);
    }
}
