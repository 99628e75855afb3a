/*
 * Exposes views of the item_ver_step1_person layout: three labels, a title, a subtitle and five
 * AppCompatImageView icons. It also holds a bindable VerificationPersonStep1Binding model in the
 * field named binding. The constructor receives twenty-two views and stores ten of them. The
 * static factories resolve to ViewDataBinding with that layout id, setBinding is abstract, and
 * getBinding only returns the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.model.verification.VerificationPersonStep1Binding;

public abstract class VerificationPersonStep1ItemBinding extends ViewDataBinding {
    /**
     * Public, non-final, and null until assigned; getBinding returns it as-is.
     */
    @Bindable public VerificationPersonStep1Binding binding;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView subtitleText;
    public final TextView titleText;
    public final AppCompatImageView imageIcon1;
    public final AppCompatImageView imageIcon2;
    public final AppCompatImageView imageIcon3;
    public final AppCompatImageView imageIcon4;
    public final AppCompatImageView imageIcon5;

    /**
     * Argument order differs from field order. subtitleText is the fifteenth view argument and
     * titleText the eighteenth, and the icons follow label2 directly, so callers must match
     * positions, not names.
     */
    public VerificationPersonStep1ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label1, TextView label2, AppCompatImageView imageIcon1, AppCompatImageView imageIcon2, AppCompatImageView imageIcon3, AppCompatImageView imageIcon4, AppCompatImageView imageIcon5, TextView label3, View view1, View view2, View view3, View view4, TextView description1, TextView description2, TextView subtitleText, TextView description3, TextView description4, TextView titleText, TextView description5, TextView description6, TextView description7, TextView description8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.imageIcon4 = imageIcon4;
        this.imageIcon5 = imageIcon5;
    }

    /**
     * Abstract. An implementation has to write the binding field for getBinding to see the new
     * value.
     */
    public abstract void setBinding(@Nullable VerificationPersonStep1Binding binding);

    @Nullable
    public VerificationPersonStep1Binding getBinding() {
        return binding;
    }

    @NonNull
    public static VerificationPersonStep1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // value unused; null is passed on as the binding component
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; attachToRoot controls whether root gains the view.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static VerificationPersonStep1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VerificationPersonStep1ItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ver_step1_person, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VerificationPersonStep1ItemBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Resolves to the Object overload, so the view has no parent and is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static VerificationPersonStep1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the root element's layout params are not applied, so the caller adds
        // the view.
        return (VerificationPersonStep1ItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ver_step1_person, null, false, bindingComponent);
    }

    public static VerificationPersonStep1ItemBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static VerificationPersonStep1ItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be an inflated item_ver_step1_person root, because the result is
        // cast to this type.
        return (VerificationPersonStep1ItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_ver_step1_person);
    }
}
