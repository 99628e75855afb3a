/*
 * Gives typed access to the withdraw history screen: the inflate and bind overloads reach
 * ViewDataBinding with R.layout.activity_withdraw_history, and the constructor keeps the root
 * LinearLayout, emptyText, the history list and two nested bindings. The WithdrawHistoryViewModel
 * is held in mViewModel, set through the abstract setViewModel and returned by getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.withdrawhistory.WithdrawHistoryViewModel;
import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;

public abstract class ActivityWithdrawHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Typed as LoadingItemBinding and filled from the headerBinding argument; linked as contained in
   * the constructor.
   */
  @NonNull
  public final LoadingItemBinding binding_include_toolbar_layout;

  @NonNull
  public final DormeviaRecyclerView historyList;

  /**
   * Filled from the footerBinding argument and likewise linked as contained.
   */
  @NonNull
  public final ToolbarOldBinding binding_include_bottom;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  public WithdrawHistoryViewModel mViewModel;

  public ActivityWithdrawHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView titleText, ImageView closeButton,
      TextView emptyText, LoadingItemBinding headerBinding, DormeviaRecyclerView historyList,
      ToolbarOldBinding footerBinding) {
    // Each include is linked with setContainedBinding immediately after its field is assigned, so
    // the call always receives the stored reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.binding_include_toolbar_layout = headerBinding;
    setContainedBinding(this.binding_include_toolbar_layout);
    this.historyList = historyList;
    this.binding_include_bottom = footerBinding;
    setContainedBinding(this.binding_include_bottom);
  }

  public abstract void setViewModel(@Nullable WithdrawHistoryViewModel viewModel);

  @Nullable
  public WithdrawHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with a null component; the view joins root only when root is non-null and
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Routes to the deprecated two-argument bind with a null component.
   */
  @NonNull
  public static ActivityWithdrawHistoryBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawHistoryBinding>inflateInternal(inflater, R.layout.activity_withdraw_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawHistoryBinding>inflateInternal(inflater, R.layout.activity_withdraw_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_withdraw_history layout.
    return (ActivityWithdrawHistoryBinding)bind(component, view, R.layout.activity_withdraw_history);
  }
}
