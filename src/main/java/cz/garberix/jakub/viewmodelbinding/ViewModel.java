package cz.garberix.jakub.viewmodelbinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

/**
 * Screen logic bound to a layout through the variable {@link BR#viewModel}. One instance lives as
 * long as its screen, across configuration changes; the screen (activity or fragment) is attached
 * and detached as a {@link ViewInterface}.
 */
public abstract class ViewModel extends BaseObservable {
    private ViewInterface view;
    private PermissionsManager permissionsManager;

    /**
     * Attaches the screen; called by the screen before any callback runs.
     */
    void bindView(ViewInterface view, PermissionsManager permissionsManager) {
        this.view = view;
        this.permissionsManager = permissionsManager;
    }

    public ViewInterface getView() {
        return view;
    }

    /**
     * The root view of the screen's binding, or null before the screen is bound.
     */
    public View getRootView() {
        return view == null || view.getBinding() == null ? null : view.getBinding().getRoot();
    }

    public Activity getActivity() {
        return view == null ? null : view.getActivity();
    }

    public Context getContext() {
        return view == null ? null : view.getContext();
    }

    public Context getApplicationContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public PermissionsManager getPermissionsManager() {
        return permissionsManager;
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * Once, when the view model is made (not after a configuration change).
     */
    public void onViewModelCreated() {
    }

    /**
     * Each time a screen is bound to this view model; firstAttachment is true for the first one.
     */
    public void onViewAttached(boolean firstAttachment) {
    }

    /**
     * Each time the screen goes away; finalDetachment is true when it will not come back.
     */
    public void onViewDetached(boolean finalDetachment) {
    }

    /**
     * Once, when the screen is gone for good.
     */
    public void onViewModelDestroyed() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
