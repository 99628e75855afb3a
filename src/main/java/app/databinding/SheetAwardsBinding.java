/*
 * Binds the awards sheet layout to Java code. It exposes a RecyclerView of awards and a page
 * indicator as fields, and holds a DonationViewModel variable that the layout reads. The static
 * factories inflate sheet_awards or bind an existing view through ViewDataBinding. They pass a
 * null component unless a deprecated overload receives one.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import pl.dormevia.R;
import pl.dormevia.feature.donation.DonationViewModel;

public abstract class SheetAwardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView awardList;

  /**
   * This class only stores the indicator; it does not attach it to awardList.
   */
  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  @Bindable
  public DonationViewModel mViewModel;

  public SheetAwardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView awardList, IndefinitePagerIndicator pagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardList = awardList;
    this.pagerIndicator = pagerIndicator;
  }

  /**
   * Abstract; getViewModel returns mViewModel directly, so the subclass must store the value there
   * for the getter to report it.
   */
  public abstract void setViewModel(@Nullable DonationViewModel viewModel);

  @Nullable
  public DonationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SheetAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // The trailing null sends this call to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SheetAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    // A bare null matches the two-argument Object overload, so the sheet is inflated without a
    // parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SheetAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the sheet is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<SheetAwardsBinding>inflateInternal(inflater, R.layout.sheet_awards, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SheetAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetAwardsBinding>inflateInternal(inflater, R.layout.sheet_awards, null, false, component);
  }

  public static SheetAwardsBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent(); // default component is read but not passed on
    return bind(view, null);
  }

  @Deprecated
  public static SheetAwardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Component first, then the view and sheet_awards; the base binding returned is cast to
    // SheetAwardsBinding.
    return (SheetAwardsBinding)bind(component, view, R.layout.sheet_awards);
  }
}
