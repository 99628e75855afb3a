/*
 * Gives the donation completion screen typed access to the views of
 * R.layout.activity_donation_finish and to the view model bound to them. The views include several
 * checkboxes, an expandable description, an amount field, a payment method widget and a finish
 * button. The concrete subclass implements setViewModel and the binding logic, while this class
 * only keeps references. All factories reach the ViewDataBinding helpers through the deprecated
 * overloads with this layout id. The included toolbar binding is chained as a child, so it rebinds
 * through this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.blogc.android.views.ExpandableTextView;

import com.payu.android.sdk.payment.widget.PaymentMethodWidget;

import pl.dormevia.R;
import pl.dormevia.feature.donation.DonationFinishViewModel;

public abstract class ActivityDonationFinishBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox agreeCheckbox;
    @NonNull
    public final ExpandableTextView descriptionText;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final CheckBox anonymousCheckbox;
    @NonNull
    public final CheckBox newsletterCheckbox;
    @NonNull
    public final PaymentMethodWidget paymentWidget;
    @NonNull
    public final CheckBox termsCheckbox;
    @NonNull
    public final CheckBox rememberCheckbox;
    @NonNull
    public final ToolbarOldBinding includedBinding;
    @NonNull
    public final Button finishButton;
    /**
     * Returned by getViewModel. Nothing here assigns it, so it is null until a subclass or caller
     * sets it.
     */
    public DonationFinishViewModel viewModel;

    /**
     * Each stored view is taken from the argument at its position in this list, so the subclass
     * must pass them in exactly this order.
     */
    public ActivityDonationFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox agreeCheckbox, TextView descriptionHeader, LinearLayout descriptionContainer, ExpandableTextView descriptionText, EditText amountInput, CheckBox anonymousCheckbox, CheckBox newsletterCheckbox, PaymentMethodWidget paymentWidget, View payu, View payuBottom, CheckBox termsCheckbox, CheckBox rememberCheckbox, ToolbarOldBinding includedBinding, Button finishButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckbox = agreeCheckbox;
        this.descriptionText = descriptionText;
        this.amountInput = amountInput;
        this.anonymousCheckbox = anonymousCheckbox;
        this.newsletterCheckbox = newsletterCheckbox;
        this.paymentWidget = paymentWidget;
        this.termsCheckbox = termsCheckbox;
        this.rememberCheckbox = rememberCheckbox;
        this.includedBinding = includedBinding;
        // Chains the toolbar binding under this one so its rebind requests go through this
        // binding. Without this call the toolbar would schedule them separately.
        setContainedBinding(includedBinding);
        this.finishButton = finishButton;
    }

    /**
     * Implemented by the concrete subclass, and accepts null.
     */
    public abstract void setViewModel(@Nullable DonationFinishViewModel viewModel);

    @Nullable
    public DonationFinishViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityDonationFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityDonationFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_donation_finish, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityDonationFinishBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityDonationFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_donation_finish, null, false, _bindingComponent);
    }

    /**
     * Binds an existing view tree instead of inflating a new one. That tree must have been
     * inflated from R.layout.activity_donation_finish.
     */
    public static ActivityDonationFinishBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityDonationFinishBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_donation_finish);
    }
}
