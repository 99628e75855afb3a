/*
 * Binds the promote screen layout (activity_promote) to a PromoListViewModel and exposes its
 * recycler view, an included toolbar binding and an empty-state text. Subclasses implement
 * setViewModel. Callers create instances through the static inflate or bind factories. Each
 * factory ends in ViewDataBinding.inflateInternal or bind for that one layout and casts the
 * result, so the layout must be backed by a subclass of this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.promote.items.PromoListViewModel;
import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;

public abstract class ChipinBindingBase extends ViewDataBinding {
  @NonNull
  public final DormeviaRecyclerView recyclerView;

  @NonNull
  public final ToolbarOldBinding emptyStateBinding;

  @NonNull
  public final TextView emptyStateText;

  @Bindable
  public PromoListViewModel viewModel;

  public ChipinBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      DormeviaRecyclerView recyclerView, ToolbarOldBinding emptyStateBinding, TextView emptyStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyStateBinding = emptyStateBinding;
    // Marks the included layout's binding as contained by this one, so its rebind requests go
    // through this binding. This must run after the field is assigned, because it reads the field.
    setContainedBinding(this.emptyStateBinding);
    this.emptyStateText = emptyStateText;
  }

  public abstract void setViewModel(@Nullable PromoListViewModel viewModel);

  @Nullable
  public PromoListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ChipinBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ChipinBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ChipinBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_promote, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChipinBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument form with a null component. That form inflates with no parent
    // and without attaching, so the caller must add the returned root view to the hierarchy.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ChipinBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ChipinBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_promote, null, false, bindingComponent);
  }

  public static ChipinBindingBase bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ChipinBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the view's layout is bound to a class outside this
    // hierarchy.
    return (ChipinBindingBase)bind(bindingComponent, view, R.layout.activity_promote);
  }
}
