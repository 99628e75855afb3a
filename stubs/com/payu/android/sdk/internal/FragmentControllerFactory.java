// Stand-in for the payment SDK's missing core (payment processing): see README, Stand-ins.
package com.payu.android.sdk.internal;

/**
 * Opens the authorization of a payment in another application when one can handle it.
 */
public class FragmentControllerFactory {
    public final RedirectHandler redirectHandler;

    public FragmentControllerFactory(RedirectHandler redirectHandler) {
        this.redirectHandler = redirectHandler;
    }
}
