/*
 * Abstract binding for activity_my_settlement_summary that keeps the included toolbar binding, the
 * title text and a MySettlementSummaryViewModel. Every public factory goes through a deprecated
 * overload to inflateInternal or bind with this layout id. Assigning the view model is left to a
 * subclass's setViewModel.
 */
package app.settlements.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.layout.ItemToolbarBinding;
import app.settlements.factory.debtsummary.MySettlementSummaryViewModel;
import pl.dormevia.R;

public abstract class ActivityMySettlementSummaryBinding extends ViewDataBinding {
  public final ItemToolbarBinding toolbarBinding;

  public final TextView titleText;

  /**
   * Holds whatever the subclass's setViewModel last stored. It is null before the first call.
   */
  public MySettlementSummaryViewModel mViewModel;

  public ActivityMySettlementSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View contentView, ItemToolbarBinding toolbarBinding, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar binding with the base class as a child binding of this one.
    setContainedBinding(this.toolbarBinding);
    this.titleText = titleText;
  }

  public abstract void setViewModel(MySettlementSummaryViewModel viewModel);

  public MySettlementSummaryViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityMySettlementSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null component, so the four-argument overload does the inflation and attaches to
    // root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityMySettlementSummaryBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates without a parent and without attaching.
    return inflate(inflater, null);
  }

  public static ActivityMySettlementSummaryBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds an existing view, which must be the root of an activity_my_settlement_summary layout
    // for the cast to hold.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMySettlementSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMySettlementSummaryBinding>inflateInternal(inflater, R.layout.activity_my_settlement_summary, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMySettlementSummaryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityMySettlementSummaryBinding>inflateInternal(inflater, R.layout.activity_my_settlement_summary, null, false, component);
  }

  @Deprecated
  public static ActivityMySettlementSummaryBinding bind(View view,
      Object component) {
    // Casts the ViewDataBinding from bind to this type, using the layout id to select the binding.
    return (ActivityMySettlementSummaryBinding)bind(component, view, R.layout.activity_my_settlement_summary);
  }
}
