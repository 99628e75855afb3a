/*
 * Abstract binding for the fragment_home layout that exposes its recycler view and one bindable
 * HomeFragmentViewModel. Instances come from the static inflate and bind factories, which pass the
 * layout id to ViewDataBinding with the default component or a given one. A concrete subclass
 * implements setViewModel, and getViewModel reads back the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.feature.home.HomeFragmentViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {

  /**
   * Fixed when the constructor runs, so callers can configure the list right after inflate without
   * a lookup.
   */
  @NonNull public final DormeviaRecyclerView recyclerView;
  
  @Bindable public HomeFragmentViewModel viewModel;

  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DormeviaRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract; the implementing class stores the model and schedules the rebind, and until then
   * getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);
  public HomeFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot behave as in LayoutInflater.inflate, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_home layout, because that layout id is
    // used to bind it.
    return (HomeFragmentBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
