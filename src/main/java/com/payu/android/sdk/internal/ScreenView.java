/*
 * A base frame layout for one chooser screen. It gives no-op hooks for showing, hiding, saving and
 * restoring, plus options-menu callbacks, and subclasses override the ones they need.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * One screen of the payment method chooser. ScreenController creates it once (onCreateView),
 * then resumes, pauses and hides it as the user moves between screens.
 */
public abstract class ScreenView extends FrameLayout {
    /**
     * Set by the base onCreateView. ScreenController creates a view only while this is false, so
     * an onCreateView override that skips super runs again each time the screen is shown.
     */
    public boolean created;

    public ScreenView(Context context) {
        super(context);
    }

    public Optional<String> getTitle() {
        return Optional.absent();
    }

    public void onCreateView() {
        created = true;
    }

    public void onResumeView() {
    }

    public void onPauseView() {
    }

    public void onHideView() {
    }

    public void onRestoreState(Bundle state) {
    }

    /**
     * The default saves an empty Bundle. ScreenController keeps whatever this returns for each
     * state and passes it to onRestoreState when that screen is shown again.
     */
    public Bundle saveState() {
        return new Bundle();
    }

    public void createOptionsMenu(Menu menu) {
    }

    public void prepareOptionsMenu(Menu menu) {
    }

    public boolean optionsItemSelected(MenuItem item) {
        return false;
    }

    public ViewGroup getContainerLayout() {
        return this;
    }

    /**
     * Goes through getContainerLayout, so a subclass can send added content into an inner layout
     * instead of this frame.
     */
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getContainerLayout().addView(view, params);
    }

    /**
     * Casts the context, so a view built with a non-Activity context throws ClassCastException
     * here.
     */
    public Window getHostWindow() {
        return ((Activity) getContext()).getWindow();
    }
}
