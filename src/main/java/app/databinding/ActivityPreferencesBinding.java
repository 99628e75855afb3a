/*
 * Binds the activity_preferences layout. It holds the layout's views as public final fields, one
 * nested toolbar binding, and a nullable SecuritySettingsFragment that serves as the view model.
 * Every static bind and inflate overload ends in a deprecated variant. That variant passes
 * R.layout.activity_preferences to ViewDataBinding's bind or inflateInternal and casts the result
 * to this type. A concrete subclass supplies setViewModel, so callers get instances from these
 * factories and then hand over the fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rm.rmswitch.RMSwitch;

import app.settings.security.SecuritySettingsFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import pl.dormevia.R;

public abstract class ActivityPreferencesBinding extends ViewDataBinding {

    public final ToolbarOldBinding includedLayout;
    @NonNull
    public final LinearLayout shortcutRow;
    @Nullable
    public SecuritySettingsFragment viewModel;

    /**
     * Takes the views in layout order and stores the shortcut row, the three switches, the two
     * trailing text views and the included toolbar binding in their fields.
     */
    public ActivityPreferencesBinding(Object component, View view, int index, LinearLayout linear, LinearLayout linear2, TextView textView,
                                      LinearLayout linear3, TextView textView2, RMSwitch rMSwitch, RMSwitch rMSwitch2, RMSwitch rMSwitch3, ToolbarOldBinding includedLayout1,
                                      TextView textView3,
                                      TextView textView4) {

        super(component, view, index);
        shortcutRow = linear;
        analyticsSwitch = rMSwitch;
        fingerprintSwitch = rMSwitch2;
        pushSwitch = rMSwitch3;
        includedLayout = includedLayout1;
        // Registers the included toolbar binding as a child, so the library runs its pending
        // bindings together with this binding's own.
        setContainedBinding(includedLayout1);
        labelOne = textView3;
        privacyText = textView4;
    }

    @NonNull
    public static ActivityPreferencesBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Delegates to the deprecated two-argument overload with a null component.
        return bind(view, null);
    }

    @NonNull
    public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachParent, null);
    }

    @Nullable
    public SecuritySettingsFragment getViewModel() {
        return viewModel;
    }

    /**
     * Left to the concrete subclass; getViewModel only reads the public viewModel field, so an
     * implementation has to store the value there for the getter to see it.
     */
    public abstract void setViewModel(@Nullable SecuritySettingsFragment viewModel);

    @NonNull
    public final RMSwitch analyticsSwitch;
    @NonNull
    public final RMSwitch fingerprintSwitch;
    @NonNull
    public final RMSwitch pushSwitch;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView privacyText;

    @NonNull
    @Deprecated
    public static ActivityPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view built from activity_preferences, because the library
        // picks the binding class by the layout id given here.
        return (ActivityPreferencesBinding) bind(component, view, R.layout.activity_preferences);
    }

    @NonNull
    @Deprecated
    public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent, @Nullable Object component) {
        return (ActivityPreferencesBinding) inflateInternal(inflater, R.layout.activity_preferences, parent, attachParent, component);
    }

    @NonNull
    public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // the caller must add it to a hierarchy itself.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPreferencesBinding) inflateInternal(inflater, R.layout.activity_preferences, null, false, component);
    }
}
