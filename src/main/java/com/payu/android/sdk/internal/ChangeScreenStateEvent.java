/*
 * Event asking for a change to the given screen state.
 */
package com.payu.android.sdk.internal;

public class ChangeScreenStateEvent {
    public final ScreenState state;

    public ChangeScreenStateEvent(ScreenState state) {
        this.state = state;
    }
}
