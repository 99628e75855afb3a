/*
 * Gives a welcome page layout, R.layout.item_welcome_screen, typed access to its player view. It
 * holds three bound variables: a resource id, a position and the WelcomeViewModel. The concrete
 * subclass implements the setters and decides how they drive the views, and the getters return the
 * stored fields. Factories reach the ViewDataBinding helpers through the deprecated overloads with
 * this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import e.a.a.welcome.WelcomeViewModel;
import pl.dormevia.R;

public abstract class ItemWelcomeScreenBinding extends ViewDataBinding {
    @NonNull
    public final PlayerView playerView;
    /**
     * Resource id returned by getItemRes. It is 0 until set, and 0 is never a valid Android
     * resource id.
     */
    public int itemRes;
    /**
     * Index returned by getPosition. It starts at 0, so an unset binding reads the same as the
     * first position.
     */
    public int position;
    /**
     * Returned by getViewModel, and null until set.
     */
    public WelcomeViewModel viewModel;

    public ItemWelcomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

    /**
     * Implemented by the subclass. It takes a primitive, so there is no null case.
     */
    public abstract void setItemRes(int itemRes);

    public int getItemRes() {
        return itemRes;
    }

    /**
     * Implemented by the subclass. It takes a primitive, so there is no null case.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

    @Nullable
    public WelcomeViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_welcome_screen, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_welcome_screen, null, false, _bindingComponent);
    }

    /**
     * Binds an already inflated view from R.layout.item_welcome_screen instead of inflating a new
     * one.
     */
    public static ItemWelcomeScreenBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemWelcomeScreenBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return ViewDataBinding.bind(_bindingComponent, view, R.layout.item_welcome_screen);
    }
}
