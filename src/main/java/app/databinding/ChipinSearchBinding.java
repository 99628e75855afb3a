/*
 * Declares the binding type for the activity_chipin_search layout. It holds the recycler view, the
 * nested toolbar binding and the list view model, and leaves setViewModel for a concrete subclass
 * to implement. Every static inflate and bind overload ends in a call that names
 * R.layout.activity_chipin_search, so callers get an instance tied to that layout without naming
 * it themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.chipin.list.ChipinListViewModel;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;

public abstract class ChipinSearchBinding extends ViewDataBinding {
  public final DormeviaRecyclerView recyclerView;

  public final ToolbarOldBinding toolbarLayout;

  public ChipinListViewModel mViewModel;

  public ChipinSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DormeviaRecyclerView recyclerView, ToolbarOldBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    // Links the toolbar binding to this one as its containing binding, so the two are handled
    // together rather than as separate bindings.
    setContainedBinding(this.toolbarLayout);
  }

  /**
   * getViewModel only returns mViewModel, so an implementation has to store the model in that
   * field for the getter to see it.
   */
  public abstract void setViewModel(ChipinListViewModel viewModel);

  public ChipinListViewModel getViewModel() {
    return mViewModel;
  }

  public static ChipinSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the component field is read, but null is passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Hands a null component to the four-argument overload below, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ChipinSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_chipin_search under root and returns its binding; with
    // attachToRoot false, the new view is not added to root.
    return ViewDataBinding.<ChipinSearchBinding>inflateInternal(inflater, R.layout.activity_chipin_search, root, attachToRoot, component);
  }

  public static ChipinSearchBinding inflate(LayoutInflater inflater) {
    // the component field is read, but null is passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ChipinSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<ChipinSearchBinding>inflateInternal(inflater, R.layout.activity_chipin_search, null, false, component);
  }

  public static ChipinSearchBinding bind(View view) {
    // the component field is read, but null is passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ChipinSearchBinding bind(View view, Object component) {
    // Looks up the binding for a view that already exists; the cast assumes the view was inflated
    // from activity_chipin_search.
    return (ChipinSearchBinding)bind(component, view, R.layout.activity_chipin_search);
  }
}
