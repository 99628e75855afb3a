/*
 * Holds the views of the activity_chipin_verify layout together with one bindable
 * DormeTixViewModel. The constructor receives the layout's views in a fixed order and keeps a
 * subset in public final fields, among them six FrameLayout containers. The loading and toolbar
 * sections are bindings themselves, linked to this one through setContainedBinding. The static
 * inflate and bind overloads pass the layout id to ViewDataBinding and cast the result, while
 * setViewModel is left abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dormetix.DormeTixViewModel;

import com.flipboard.bottomsheet.BottomSheetLayout;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;

public abstract class DormeTixBinding extends ViewDataBinding {

    /**
     * Backing value for getViewModel. It stays null until an implementation of setViewModel
     * assigns it.
     */
    @Bindable public DormeTixViewModel mViewModel;
    public final BottomSheetLayout bottomSheetLayout;
    public final Button sendButton;
    public final CheckBox checkBoxAllAccepted;
    public final CheckBox checkBoxTerm2;
    public final LinearLayout documentsBottomSubItems;
    public final LinearLayout addFileContainer;
    public final DormeviaRecyclerView recycler;
    public final LinearLayout fieldLayout;
    public final FrameLayout documentUploadContainer;
    public final FrameLayout documentsBottomContainer;
    public final FrameLayout documentsCommonContainer;
    public final FrameLayout documentsLeftContainer;
    public final FrameLayout documentsRightContainer;
    public final FrameLayout documentsTopContainer;
    /**
     * These two are nested bindings for included layouts, not plain views; their own views are
     * reached through their fields.
     */
    public final LoadingItemBinding loading;
    public final ToolbarOldBinding toolbarLayout;

    /**
     * Fields are filled by argument position, not by parameter name. For example, the argument
     * named rootLayout is stored in addFileContainer and checkBox1 in checkBoxAllAccepted, so
     * reordering the arguments rewires the fields.
     */
    public DormeTixBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, BottomSheetLayout bottomSheet, LinearLayout linear1, CheckBox checkBox1, CheckBox checkBox2, FrameLayout frame1, FrameLayout frame2, LinearLayout linear2, FrameLayout frame3, FrameLayout frame4, FrameLayout frame5, FrameLayout frame6, LinearLayout linear3, TextView text1, TextView text2, LinearLayout linear4, LoadingItemBinding contentBinding, TextView text3, DormeviaRecyclerView recyclerView, Button submitButton, View view1, ToolbarOldBinding toolbarBinding, TextView text4, TextView text5, TextView text6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFileContainer = rootLayout;
        this.bottomSheetLayout = bottomSheet;
        this.checkBoxAllAccepted = checkBox1;
        this.checkBoxTerm2 = checkBox2;
        this.documentUploadContainer = frame1;
        this.documentsBottomContainer = frame2;
        this.documentsBottomSubItems = linear2;
        this.documentsCommonContainer = frame3;
        this.documentsLeftContainer = frame4;
        this.documentsRightContainer = frame5;
        this.documentsTopContainer = frame6;
        this.fieldLayout = linear3;
        this.loading = contentBinding;
        // Registers the included loading binding as contained by this one, so a rebind it requests
        // is routed through this binding. The field must be assigned first, because the call reads
        // it.
        setContainedBinding(this.loading);
        this.recycler = recyclerView;
        this.sendButton = submitButton;
        this.toolbarLayout = toolbarBinding;
        // Same link for the toolbar binding, made after its field is assigned.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(@Nullable DormeTixViewModel viewModel);

    @Nullable
    public DormeTixViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DormeTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // value unused; null is passed on as the binding component
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. root receives the inflated view only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static DormeTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DormeTixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chipin_verify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DormeTixBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Picks the (LayoutInflater, Object) overload, so the layout is inflated with a null
        // parent and not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static DormeTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DormeTixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chipin_verify, null, false, bindingComponent);
    }

    public static DormeTixBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DormeTixBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects view to be the root of an inflated activity_chipin_verify, since the result is
        // cast to this type.
        return (DormeTixBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_chipin_verify);
    }
}
