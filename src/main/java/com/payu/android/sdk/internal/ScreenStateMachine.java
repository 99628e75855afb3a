/*
 * Maps each ScreenState to one of the three views it is given, by position.
 */
package com.payu.android.sdk.internal;

/**
 * Which screen view stands for which state.
 */
public class ScreenStateMachine {
    public final ItemTriple<ScreenView> views;

    public ScreenStateMachine(ItemTriple<ScreenView> views) {
        this.views = views;
    }

    public ScreenView viewFor(ScreenState state) {
        // PAYMENT_METHODS falls to the default branch and gets the first view. A null state throws
        // NullPointerException, because a Java switch on an enum reads its ordinal.
        switch (state) {
            case BANK_TRANSFERS:
                return views.getSecond();
            case INFORMATION:
                return views.getThird();
            default:
                return views.getFirst();
        }
    }
}
