/*
 * Holds typed references to the views of the activity_chipin_create layout: two text inputs, a
 * currency spinner, a submit button and the included toolbar's own binding. It also holds the
 * bindable view model. Each static inflate and bind method ends in a ViewDataBinding call keyed by
 * LAYOUT, and the result is cast to this abstract type. A concrete subclass supplies setViewModel
 * and the work of pushing view model values into these views.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.feature.chipincreate.ChipinCreateViewModel;

public abstract class ActivityChipinCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText subjectInput;
  @NonNull
  public final EditText targetInput;
  /**
   * Public and mutable, but getViewModel only returns it; setViewModel is abstract, so any
   * rebinding that follows an assignment happens in the subclass.
   */
  @Bindable
  public ChipinCreateViewModel mViewModel;
  @NonNull
  public final Spinner currencySpinner;
  /**
   * Layout resource that every inflate and bind overload passes to ViewDataBinding, which ties
   * this class to activity_chipin_create.
   */
  @LayoutRes
  private static final int LAYOUT = R.layout.activity_chipin_create;
  /**
   * Filled from the constructor's toolbarBinding argument and registered as a contained binding
   * right after assignment.
   */
  @NonNull
  public final ToolbarOldBinding toolbarLayout;
  @NonNull
  public final Button submitButton;

  public ActivityChipinCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
      , EditText subjectInput
      , EditText targetInput
      , Spinner currencySpinner
      , ToolbarOldBinding toolbarBinding
      , Button submitButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subjectInput = subjectInput;
    this.targetInput = targetInput;
    this.currencySpinner = currencySpinner;
    this.toolbarLayout = toolbarBinding;
    // Makes the toolbar binding a child of this one, so its rebind requests are routed through
    // this binding instead of being scheduled on their own.
    setContainedBinding(this.toolbarLayout);
    this.submitButton = submitButton;
  }
  public abstract void setViewModel(@Nullable ChipinCreateViewModel ViewModel);

  @Nullable
  public ChipinCreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChipinCreateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Uses a null binding component, so the layout is inflated with no parent and is not attached
    // to any view group.
    return inflate(inflater, null);
  }
  @NonNull
  @Deprecated
  public static ActivityChipinCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The cast requires that the binding ViewDataBinding creates for LAYOUT is this type or a
    // subclass; otherwise a ClassCastException is thrown.
    return (ActivityChipinCreateBinding)ViewDataBinding.inflateInternal(inflater, LAYOUT, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityChipinCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Same as the four-argument form with a null component; root only supplies layout parameters
    // unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }
  @NonNull
  @Deprecated
  public static ActivityChipinCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityChipinCreateBinding)ViewDataBinding.inflateInternal(inflater, LAYOUT, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityChipinCreateBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // view must be the root of an already inflated activity_chipin_create layout, because
    // ViewDataBinding.bind resolves the binding through LAYOUT.
    return bind(view, null);
  }
  @NonNull
  @Deprecated
  public static ActivityChipinCreateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityChipinCreateBinding)ViewDataBinding.bind(bindingComponent, view, LAYOUT);
  }
}
