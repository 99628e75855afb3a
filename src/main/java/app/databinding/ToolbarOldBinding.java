/*
 * Defines the binding for the old-style toolbar layout. It holds references to the toolbar and its
 * three title views, plus six bindable values: the view model, close and back permissions, the big
 * and middle titles, and the subtitle. A concrete subclass sets these values through the abstract
 * setters, and this class reads them back through plain getters. The inflate and bind overloads
 * all resolve to item_toolbar_old, and the short forms supply the default binding component. Other
 * bindings include this layout and push titles and flags into it, as the payment list binding
 * does.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import pl.dormevia.R;

public abstract class ToolbarOldBinding extends ViewDataBinding {

    /**
     * Kept by the subclass setter. The getter returns it unchanged, and it is null until a model
     * is set.
     */
    @Bindable
    public BaseViewModel mViewModel;

    /**
     * The two boolean flags are false until their setters run. For example, the payment list sets
     * back to true and close to false.
     */
    @Bindable
    public boolean mAllowClose;

    @Bindable
    public boolean mAllowBack;

    /**
     * The three strings stay null until set, so any text view bound to them has nothing to show
     * until then.
     */
    @Bindable
    public String mTitleBig;

    @Bindable
    public String mTitleMiddle;

    @Bindable
    public String mSubtitle;

    @NonNull
    public final View rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleBigView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleMiddleView;

    /** The bar's title (the middle one), under the name the verification steps use. */
    public final TextView title;

    public ToolbarOldBinding(Object bindingComponent, View root, int localFieldCount
            , View rootView
            , Toolbar toolbar
            , TextView titleBigView
            , TextView subtitleView
            , TextView titleMiddleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleBigView = titleBigView;
        this.subtitleView = subtitleView;
        this.titleMiddleView = titleMiddleView;
        // title and titleMiddleView refer to the same TextView object, so a change made through
        // either field affects the one view.
        this.title = titleMiddleView;
    }

    /**
     * Each abstract setter is implemented by the concrete subclass. The matching getter only reads
     * back the field that setter stores.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAllowClose(boolean allowClose);

    public boolean getAllowClose() {
        return mAllowClose;
    }

    public abstract void setAllowBack(boolean allowBack);

    public boolean getAllowBack() {
        return mAllowBack;
    }

    public abstract void setTitleBig(@Nullable String titleBig);

    @Nullable
    public String getTitleBig() {
        return mTitleBig;
    }

    public abstract void setTitleMiddle(@Nullable String titleMiddle);

    @Nullable
    public String getTitleMiddle() {
        return mTitleMiddle;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * Attaches to root only when attachToRoot is true. A null root returns a view without a
     * parent.
     */
    @NonNull
    public static ToolbarOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach. The caller adds the toolbar view where it is needed.
        return ViewDataBinding.<ToolbarOldBinding>inflateInternal(inflater, R.layout.item_toolbar_old, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ToolbarOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarOldBinding>inflateInternal(inflater, R.layout.item_toolbar_old, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from item_toolbar_old. The cast relies on the library returning
     * this type for that layout.
     */
    public static ToolbarOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarOldBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolbarOldBinding) bind(component, view, R.layout.item_toolbar_old);
    }
}
