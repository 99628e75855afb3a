/*
 * Declares a class with no members, passed where AddressBarView expects a delegate.
 */
package com.payu.android.sdk.internal;

public final class NoOpDelegate {
}
