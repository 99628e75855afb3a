/*
 * Gives the chipin list fragment typed access to the views of R.layout.fragment_chipins, plus the
 * ChipinListViewModel bound to them. The views are a recycler list, count and empty texts, the
 * root linear layout, a sort spinner, and a tab layout with its container. The concrete subclass
 * implements setViewModel and the binding logic. The three public factories forward with a null
 * binding component to the deprecated overloads, which call the ViewDataBinding helpers with this
 * layout id. As a result, bind needs a view inflated from that layout.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.chipin.list2.ChipinListViewModel;
import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;

public abstract class FragmentChipinsBinding extends ViewDataBinding {
    @NonNull
    public final DormeviaRecyclerView chipinList;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatSpinner sortSpinner;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout tabContainer;
    /**
     * Returned by getViewModel. It is not assigned here, so it is null until set elsewhere.
     */
    public ChipinListViewModel viewModel;

    /**
     * Views are matched to fields by argument position, in the order the subclass passes them, not
     * by name.
     */
    public FragmentChipinsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView emptyText, ImageView emptySpecialIcon, DormeviaRecyclerView chipinList, View tabContainerSeparator, AppCompatSpinner sortSpinner, LinearLayout tabContainer, TabLayout tabLayout, TextView countText, TextView countTextNarrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipinList = chipinList;
        this.countText = countText;
        this.emptyText = emptyText;
        this.rootLayout = rootLayout;
        this.sortSpinner = sortSpinner;
        this.tabLayout = tabLayout;
        this.tabContainer = tabContainer;
    }

    public abstract void setViewModel(@Nullable ChipinListViewModel viewModel);

    @Nullable
    public ChipinListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Forwards with a null binding component. The view is attached to root only when attachToRoot
     * is true and root is non-null.
     */
    public static FragmentChipinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates the view with no parent, so no container supplies its layout parameters.
     */
    public static FragmentChipinsBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Binds an existing view tree instead of inflating one, forwarding with a null binding
     * component.
     */
    public static FragmentChipinsBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentChipinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both inflate paths end here or in the overload below. Each passes
        // R.layout.fragment_chipins so the helper builds the binding for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chipins, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentChipinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chipins, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentChipinsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_chipins);
    }
}
