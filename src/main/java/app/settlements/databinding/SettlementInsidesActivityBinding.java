/*
 * Abstract data binding for the activity_settlement_insides screen. It holds a header area, a
 * content area, an avatar image, a participants RecyclerView, a container frame, an included
 * toolbar, and title and subtitle texts, plus a bindable SettlementInsidesViewModel. The
 * constructor stores these views as fields and registers the toolbar as a contained binding, so
 * the toolbar's rebind requests go through this binding. The static inflate and bind overloads use
 * DataBindingUtil's default component when none is given and target
 * R.layout.activity_settlement_insides. The concrete subclass supplies setViewModel.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.ItemToolbarBinding;
import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesViewModel;

public abstract class SettlementInsidesActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final DormeviaRecyclerView participantsList;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ItemToolbarBinding toolbarLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    // variables
    @Bindable
    public SettlementInsidesViewModel mViewModel;

    public SettlementInsidesActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView leftImage, AppCompatImageView rightImage,
            LinearLayout headerLayout, LinearLayout contentLayout, AppCompatImageView avatarImage,
            DormeviaRecyclerView participantsList, FrameLayout containerLayout,
            ItemToolbarBinding toolbarLayout, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        // The local field count comes from the subclass, which knows how many objects it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.participantsList = participantsList;
        this.containerLayout = containerLayout;
        this.toolbarLayout = toolbarLayout;
        // This call comes after the field assignment because it reads this.toolbarLayout; called
        // earlier, it would receive null.
        setContainedBinding(this.toolbarLayout);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(@Nullable SettlementInsidesViewModel viewModel);

    @Nullable
    public SettlementInsidesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SettlementInsidesActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, and that overload
        // inflates through inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettlementInsidesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettlementInsidesActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SettlementInsidesActivityBinding>inflateInternal(inflater, R.layout.activity_settlement_insides, null, false, component);
    }
    @NonNull
    @Deprecated
    public static SettlementInsidesActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root; false only uses root's layout
        // params.
        return ViewDataBinding.<SettlementInsidesActivityBinding>inflateInternal(inflater, R.layout.activity_settlement_insides, root, attachToRoot, component);
    }
    @NonNull
    public static SettlementInsidesActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettlementInsidesActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view coming from activity_settlement_insides.
        return (SettlementInsidesActivityBinding)bind(component, view, R.layout.activity_settlement_insides);
    }
}
