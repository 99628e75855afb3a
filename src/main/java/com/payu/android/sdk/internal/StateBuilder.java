/*
 * Collects optional drawables for each view state in public fields, then build turns them into one
 * StateListDrawable.
 */
package com.payu.android.sdk.internal;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds a state list from the drawables set for each state.
 */
public class StateBuilder {
    public Drawable pressed;
    public Drawable focused;
    public Drawable selectedDrawable;
    public Drawable disabled;
    public Drawable normal;
    public Drawable defaultDrawable;

    /**
     * StateListDrawable uses the first entry whose state set matches, so the order here sets
     * priority. A view that is both pressed and focused shows pressed, and the empty set added
     * last matches anything, so it only acts as the fallback.
     */
    public StateListDrawable build() {
        StateListDrawable drawable = new StateListDrawable();
        if (pressed != null) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }
        if (focused != null) {
            drawable.addState(new int[]{android.R.attr.state_focused}, focused);
        }
        if (selectedDrawable != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        }
        if (disabled != null) {
            // A negative attribute matches when that state is absent, so this entry applies to a
            // view that is not enabled.
            drawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        }
        // normal wins over defaultDrawable when both are set. With no field set at all, build
        // returns a state list with no entries.
        Drawable fallback = normal != null ? normal : defaultDrawable;
        if (fallback != null) {
            drawable.addState(new int[0], fallback);
        }
        return drawable;
    }
}
