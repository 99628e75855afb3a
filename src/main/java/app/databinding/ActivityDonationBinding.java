/*
 * Gives the donation screen typed access to the views of R.layout.activity_donation and to the
 * view model bound to them, so screen code uses fields instead of id lookups. This abstract class
 * only stores the views handed to its constructor, and a concrete subclass supplies setViewModel
 * and the logic that pushes model values into the views. Every public factory funnels into a
 * deprecated overload that takes a binding component and calls the ViewDataBinding helpers with
 * this layout id, so any view passed to bind must come from that layout. The toolbar is an
 * included layout whose own binding is registered as a child of this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;

import pl.dormevia.R;
import pl.dormevia.feature.donation.DonationViewModel;

public abstract class ActivityDonationBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final BottomSheetLayout bottomSheet;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final CheckBox anonymousCheckbox;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final AppCompatSpinner currencySpinner;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ToolbarOldBinding includedBinding;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final AppCompatButton donateButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView chooseAwardLabel;
    @NonNull
    public final TextView awardContainer;
    /**
     * Read back by getViewModel. Nothing in this class assigns it, so it stays null until a
     * subclass or caller does.
     */
    public DonationViewModel viewModel;

    /**
     * Views arrive in the fixed order the subclass passes them, and each stored one is assigned by
     * position. A field's view is therefore the argument at that slot, whatever its parameter name
     * says: the argument named firstNameInput fills nameInput, and the one named mainLayout fills
     * root.
     */
    public ActivityDonationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText amountInput, BottomSheetLayout bottomSheet, AppCompatImageView imageView, RelativeLayout mainLayout, LinearLayout formLayout, EditText emailInput, RelativeLayout amountLayout, CheckBox checkBox, LinearLayout inputLayout, EditText firstNameInput, TextView errorText, EditText lastNameInput, EditText messageInput, LinearLayout buttonLayout, View separator, AppCompatSpinner currencySpinner, ScrollView scrollView, ToolbarOldBinding toolbar, TextView footerText, AppCompatButton donateButton, TextView titleText, TextView descriptionText, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.bottomSheet = bottomSheet;
        this.root = mainLayout;
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.anonymousCheckbox = checkBox;
        this.nameInput = firstNameInput;
        this.totalText = errorText;
        this.phoneInput = lastNameInput;
        this.messageInput = messageInput;
        this.currencySpinner = currencySpinner;
        this.scrollView = scrollView;
        this.includedBinding = toolbar;
        // Makes this binding the container of the toolbar binding, so rebind requests raised by
        // the toolbar are routed through this binding instead of being scheduled on their own.
        setContainedBinding(toolbar);
        this.footerText = footerText;
        this.donateButton = donateButton;
        this.titleText = titleText;
        this.chooseAwardLabel = descriptionText;
        this.awardContainer = infoText;
    }

    /**
     * The subclass's override decides how the model's values reach the views. The annotation
     * allows a null model.
     */
    public abstract void setViewModel(@Nullable DonationViewModel viewModel);

    @Nullable
    public DonationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Adds the inflated view to root only when attachToRoot is true and root is not null.
        // Otherwise root, if given, just supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_donation, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment, so the returned root view carries no
        // parent-derived layout parameters.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_donation, null, false, _bindingComponent);
    }

    /**
     * Wraps a view tree that is already inflated instead of inflating a new one. The tree must
     * have been inflated from the same layout id used below.
     */
    public static ActivityDonationBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityDonationBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_donation);
    }
}
