/*
 * Ties the item_keypad_number key layout to a KeypadNumber item and exposes the key's title and
 * value TextViews. The static bind and inflate overloads resolve or inflate that layout through
 * the data binding library and cast the result. KeypadNumberItemBindingImpl implements setItem and
 * turns the item's observable number into visibility and text on these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.widget.zrzutkakeypad.KeypadNumber;

public abstract class KeypadNumberItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView valueText;
    /**
     * Null until setItem stores a KeypadNumber. In KeypadNumberItemBindingImpl a null item is
     * treated as number 0.
     */
    public KeypadNumber item;

    /**
     * The subclass supplies both TextViews out of its mapped view array: index 3 becomes titleText
     * and index 1 becomes valueText.
     */
    public KeypadNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static KeypadNumberItemBinding bind(View view) {
        return KeypadNumberItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KeypadNumberItemBinding bind(View view, Object obj) {
        // The view must be the root of item_keypad_number, because the lookup is keyed by that
        // layout id.
        return (KeypadNumberItemBinding) bind(obj, view, R.layout.item_keypad_number);
    }

    /**
     * Pass the keypad grid as viewGroup with z false to give the key its layout parameters without
     * attaching it.
     */
    public static KeypadNumberItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        return KeypadNumberItemBinding.inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KeypadNumberItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z, Object obj) {
        return (KeypadNumberItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_keypad_number, viewGroup, z, obj);
    }

    public static KeypadNumberItemBinding inflate(LayoutInflater layoutInflater) {
        return KeypadNumberItemBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KeypadNumberItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (KeypadNumberItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_keypad_number, null, false, obj);
    }

    public KeypadNumber getItem() {
        return this.item;
    }

    /**
     * In KeypadNumberItemBindingImpl this stores the item, marks dirty bit 2 and requests a
     * rebind.
     */
    public abstract void setItem(KeypadNumber item);
}
