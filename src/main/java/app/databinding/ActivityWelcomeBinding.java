/*
 * Gives the welcome screen typed access to a title text view and a view pager from
 * R.layout.activity_welcome, plus the WelcomeViewModel bound to them. A concrete subclass
 * implements setViewModel, and this class only keeps references. The factories reach the
 * ViewDataBinding helpers through the deprecated overloads with this layout id, so bind needs a
 * view from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import e.a.a.welcome.WelcomeViewModel;
import pl.dormevia.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Returned by getViewModel. Nothing here assigns it, so it is null until set elsewhere.
     */
    public WelcomeViewModel viewModel;

    /**
     * The argument order must match the subclass's call, since views are assigned to fields by
     * position.
     */
    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorView pageIndicator, TextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

    @Nullable
    public WelcomeViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, null, false, _bindingComponent);
    }

    /**
     * Binds a view tree already inflated from R.layout.activity_welcome instead of inflating a new
     * one.
     */
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_welcome);
    }
}
