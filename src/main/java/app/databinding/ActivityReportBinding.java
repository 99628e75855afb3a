/*
 * Builds a typed view of the report screen: the inflate and bind overloads route through
 * ViewDataBinding with R.layout.activity_report, and the constructor copies seven of the views it
 * receives into fields, renaming several. The two include bindings are linked to this binding as
 * contained right after each is stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import report.ReportViewModel;
import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaEditText;

/**
 * Holds the report form views and the ReportViewModel variable; loading and toolbarLayout
 * are nested bindings.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final LoadingItemBinding loading;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DormeviaEditText descriptionInput;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ToolbarOldBinding toolbarLayout;

  /**
   * ReportViewModel read by getViewModel; null until setViewModel stores one.
   */
  @Bindable
  public ReportViewModel mViewModel;

  /**
   * Parameter names differ from field names: includedBinding lands in loading, descriptionText in
   * counterText and footerBinding in toolbarLayout, so match arguments by position and type, not
   * by name.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingItemBinding includedBinding, RelativeLayout mainLayout, Button submitButton,
      TextView titleText, ScrollView scrollView, TextView reasonText,
      DormeviaEditText descriptionInput, TextView descriptionText, View dummyView,
      ToolbarOldBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = includedBinding;
    setContainedBinding(this.loading);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.descriptionInput = descriptionInput;
    this.counterText = descriptionText;
    this.toolbarLayout = footerBinding;
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with a null component; the inflated view is added to root only when root is non-null
   * and attachToRoot is true.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Routes to the deprecated two-argument bind with a null component.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root layout parameters are not resolved against a
   * parent view.
   */
  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
