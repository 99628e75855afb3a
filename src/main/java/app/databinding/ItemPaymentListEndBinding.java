/*
 * Binds the end item of a payment list, laid out by R.layout.item_payment_list_end, to two
 * variables. One is an EndItemBinding model held in the field named binding; the other is an
 * ItemClickHandler held in endClickListener. No view is exposed as a field, and the concrete
 * subclass implements both setters and wires the values to the layout. Factories reach the
 * ViewDataBinding helpers through the deprecated overloads with this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.ItemClickHandler;
import pl.dormevia.R;
import pl.dormevia.model.paymentlist.EndItemBinding;

public abstract class ItemPaymentListEndBinding extends ViewDataBinding {

    /**
     * Model for the item, returned by getBinding. It is null until set.
     */
    @Nullable
    public EndItemBinding binding;
    /**
     * Handler returned by getEndClickListener. It is null until set.
     */
    @Nullable
    public ItemClickHandler endClickListener;

    public ItemPaymentListEndBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the subclass, and null is allowed.
     */
    public abstract void setBinding(@Nullable EndItemBinding binding);

    @Nullable
    public EndItemBinding getBinding() {
        return binding;
    }

    /**
     * Implemented by the subclass, and null is allowed.
     */
    public abstract void setEndClickListener(@Nullable ItemClickHandler endClickListener);

    @Nullable
    public ItemClickHandler getEndClickListener() {
        return endClickListener;
    }

    @NonNull
    public static ItemPaymentListEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemPaymentListEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_list_end, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemPaymentListEndBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemPaymentListEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_list_end, null, false, _bindingComponent);
    }

    /**
     * Binds an already inflated view from R.layout.item_payment_list_end instead of inflating a
     * new one.
     */
    public static ItemPaymentListEndBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemPaymentListEndBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return ViewDataBinding.bind(_bindingComponent, view, R.layout.item_payment_list_end);
    }
}
