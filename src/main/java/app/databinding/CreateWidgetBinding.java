/*
 * Abstract data-binding base for the activity_create_widget layout, exposing part of its views as
 * final fields together with a bindable ChipinViewModel2. The constructor receives every mapped
 * view by position and stores only some of them. It also links the included loading and toolbar
 * bindings to this binding. A concrete subclass supplies setViewModel, and static inflate and bind
 * overloads create or attach the binding, defaulting the component through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import e.a.a.chipin.ChipinViewModel2;
import pl.dormevia.R;

@SuppressWarnings("unused")
public abstract class CreateWidgetBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LoadingItemBinding loadingInclude;

    @NonNull
    public final View divider;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final SimpleDraweeView logoImage;

    @NonNull
    public final View spacer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ToolbarOldBinding toolbarInclude;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button publishButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final Button addButton;

    @NonNull
    public final Button removeButton;

    @NonNull
    public final Button upButton;

    @NonNull
    public final Button downButton;

    @NonNull
    public final Button doneButton;

    /**
     * Starts null; getViewModel returns it as stored.
     */
    @Bindable
    public ChipinViewModel2 mViewModel;

    /**
     * Arguments are matched by position, so a caller must pass views in exactly this order.
     * cardLayout, coverLayout, guideline, spacerVeryTop, the hint icons and the manage and content
     * layouts are accepted but not stored in any field.
     */
    public CreateWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button cancelButton, TextView titleText, TextView descriptionText,
                                  TextView amountText,
                                  LoadingItemBinding loadingInclude, AppCompatImageView logoImage,
                                  View divider, RelativeLayout cardLayout, SimpleDraweeView coverImage,
                                  Button backButton, Button nextButton, CardView cardView,
                                  RelativeLayout coverLayout, SimpleDraweeView previewImage, Guideline guideline,
                                  View spacerVeryTop, View spacer, ConstraintLayout rootLayout,
                                  TextView headerText,
                                  ToolbarOldBinding toolbarInclude, Button closeButton, Button publishButton,
                                  TextView hintIconText, LinearLayout manageButtonsLayout, TextView hintText,
                                  TextView hintIcon, Button addButton, Button removeButton,
                                  TextView hintLongIcon, LinearLayout contentLayout, Button upButton, Button downButton,
                                  Button doneButton, TextView hintLongText, LinearLayout manageLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.amountText = amountText;
        this.loadingInclude = loadingInclude;
        // setContainedBinding registers the include with this binding as its container, so that
        // its rebinds are routed through this parent.
        setContainedBinding(this.loadingInclude);
        this.divider = divider;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.cardView = cardView;
        // The logoImage field takes the previewImage argument, a SimpleDraweeView; the
        // AppCompatImageView argument named logoImage is not stored.
        this.logoImage = previewImage;
        this.spacer = spacer;
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.toolbarInclude = toolbarInclude;
        // The toolbar include is linked the same way as loadingInclude.
        setContainedBinding(this.toolbarInclude);
        this.closeButton = closeButton;
        this.publishButton = publishButton;
        this.hintText = hintText;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.upButton = upButton;
        this.downButton = downButton;
        this.doneButton = doneButton;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable ChipinViewModel2 viewModel);

    @Nullable
    public ChipinViewModel2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CreateWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_create_widget; the cast throws ClassCastException if the binding
        // created for that layout is not a CreateWidgetBinding.
        return (CreateWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_widget, root, attachToRoot, component);
    }

    @NonNull
    public static CreateWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not attached to any view
        // group.
        return (CreateWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_widget, null, false, component);
    }

    public static CreateWidgetBinding bind(@NonNull View view) {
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
    public static CreateWidgetBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an existing activity_create_widget view, under the same cast
        // rule as inflate.
        return (CreateWidgetBinding)ViewDataBinding.bind(component, view, R.layout.activity_create_widget);
    }
}
