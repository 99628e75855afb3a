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

/**
 * Abstract base for the verification screen, with two included bindings: the loading content and
 * the toolbar. The concrete subclass supplies setViewModel.
 */
public abstract class DormeTixBinding extends ViewDataBinding {

    @Bindable public DormeTixViewModel viewModel;
    public final BottomSheetLayout bottomSheet;
    public final Button submitButton;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final LinearLayout linear1;
    public final LinearLayout rootLayout;
    public final DormeviaRecyclerView recyclerView;
    public final LinearLayout linear2;
    public final FrameLayout frame1;
    public final FrameLayout frame2;
    public final FrameLayout frame3;
    public final FrameLayout frame4;
    public final FrameLayout frame5;
    public final FrameLayout frame6;
    public final LoadingItemBinding contentBinding;
    public final ToolbarOldBinding toolbarBinding;

    /**
     * Some of the views passed in are not stored, among them text1 to text6, linear4 and view1.
     * They can only be reached through the view tree.
     */
    public DormeTixBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, BottomSheetLayout bottomSheet, LinearLayout linear1, CheckBox checkBox1, CheckBox checkBox2, FrameLayout frame1, FrameLayout frame2, LinearLayout linear2, FrameLayout frame3, FrameLayout frame4, FrameLayout frame5, FrameLayout frame6, LinearLayout linear3, TextView text1, TextView text2, LinearLayout linear4, LoadingItemBinding contentBinding, TextView text3, DormeviaRecyclerView recyclerView, Button submitButton, View view1, ToolbarOldBinding toolbarBinding, TextView text4, TextView text5, TextView text6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomSheet = bottomSheet;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.linear1 = linear2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.frame5 = frame5;
        this.frame6 = frame6;
        this.linear2 = linear3;
        this.contentBinding = contentBinding;
        // Ties the included loading binding to this one as its child.
        setContainedBinding(this.contentBinding);
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.toolbarBinding = toolbarBinding;
        // The toolbar is also an included binding and is tied to this one the same way.
        setContainedBinding(this.toolbarBinding);
    }

    public abstract void setViewModel(@Nullable DormeTixViewModel viewModel);

    @Nullable
    public DormeTixViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DormeTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // value unused; null is passed on as the binding component
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Same as the four-argument form with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static DormeTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class by layout id, so this cast holds only if that
        // class extends this one.
        return (DormeTixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chipin_verify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DormeTixBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and does not attach.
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
        // Wraps a view that was already inflated from this layout.
        return (DormeTixBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_chipin_verify);
    }
}
