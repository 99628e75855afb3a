/*
 * Declares the binding for the activity_verification layout. It exposes a bottom sheet container,
 * the noChipinLayout linear layout, a tab strip, a view pager, and the included toolbar and
 * loading bindings, and it holds a VerificationFragment as its view model. Callers create it
 * through the static inflate or bind methods. These give R.layout.activity_verification to
 * ViewDataBinding, which builds the concrete subclass that implements setViewModel. The includes
 * are registered in the constructor so that they rebind together with this parent.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.tabs.TabLayout;

import pl.dormevia.R;

import app.verification.VerificationFragment;

public abstract class ActivityVerificationBinding extends ViewDataBinding {
  /**
   * Typed as the fragment itself rather than a separate model class. It stays null until the
   * concrete setViewModel assigns it.
   */
  public VerificationFragment mViewModel;

  public final BottomSheetLayout bottomSheet;

  public final LinearLayout noChipinLayout;

  public final LoadingItemBinding loadingLayout;

  /**
   * Nothing in this class connects tabs to pager. Any link between the tab strip and the pages is
   * made by the code that uses this binding.
   */
  public final TabLayout tabs;

  public final ToolbarOldBinding toolbarLayout;

  public final ViewPager pager;

  public ActivityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetLayout bottomSheet, LinearLayout noChipinLayout, TextView header,
      LoadingItemBinding loadingLayout, View overlay, TabLayout tabs,
      ToolbarOldBinding toolbarLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.noChipinLayout = noChipinLayout;
    this.loadingLayout = loadingLayout;
    // Registering the include as contained sends its rebind requests and lifecycle owner through
    // this parent binding.
    setContainedBinding(this.loadingLayout);
    this.tabs = tabs;
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
    this.pager = pager;
  }

  public abstract void setViewModel(VerificationFragment viewModel);

  public VerificationFragment getViewModel() {
    return mViewModel;
  }

  public static ActivityVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the shared default component is read, but no component is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityVerificationBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Goes to the two-argument overload with a null component, which inflates without a parent and
    // without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_verification and returns the binding object created for
    // that layout.
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityVerificationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, null, false, component);
  }

  public static ActivityVerificationBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds a view that was already inflated from activity_verification instead of inflating it
    // again.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityVerificationBinding bind(View view, Object component) {
    // The cast is valid because the layout id given to the base bind picks this binding class.
    return (ActivityVerificationBinding)bind(component, view, R.layout.activity_verification);
  }
}
