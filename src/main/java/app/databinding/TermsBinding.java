/*
 * Exposes, from the activity_terms layout, an accept Button, an ExpandableTextView, a CheckBox and
 * the included toolbar binding, plus a bindable TermsViewModel. The constructor keeps those four
 * of its view arguments and links the toolbar as a contained binding. The static factories resolve
 * to ViewDataBinding calls with the layout id and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.terms.TermsViewModel;

import at.blogc.android.views.ExpandableTextView;

import pl.dormevia.R;

public abstract class TermsBinding extends ViewDataBinding {

    /**
     * Returned unchanged by getViewModel; null until assigned.
     */
    @Bindable public TermsViewModel viewModel;
    public final Button acceptButton;
    public final ExpandableTextView termsText;
    public final CheckBox agreeCheckBox;
    public final ToolbarOldBinding toolbarBinding;

    /**
     * Arguments are positional: after the three base arguments, acceptButton, termsText,
     * agreeCheckBox and toolbarBinding are taken from the first, second, sixth and seventh.
     */
    public TermsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button acceptButton, ExpandableTextView termsText, ScrollView scrollView1, LinearLayout layout, NestedScrollView nestedScrollView, CheckBox agreeCheckBox, ToolbarOldBinding toolbarBinding, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.termsText = termsText;
        this.agreeCheckBox = agreeCheckBox;
        this.toolbarBinding = toolbarBinding;
        // Reads the field just assigned, after which the toolbar binding routes its rebind
        // requests through this binding.
        setContainedBinding(this.toolbarBinding);
    }

    public abstract void setViewModel(@Nullable TermsViewModel viewModel);

    @Nullable
    public TermsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // value unused; null is passed on as the binding component
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Null component. Whether root receives the view depends on attachToRoot.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TermsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_terms, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Calls the Object overload, so the view has no parent and is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TermsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_terms, null, false, bindingComponent);
    }

    public static TermsBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static TermsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Valid only for a view inflated from activity_terms, because the result is cast to this
        // type.
        return (TermsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_terms);
    }
}
