/*
 * create returns a new DrawableFactory on every call.
 */
package com.payu.android.sdk.internal;

public class DefaultDrawableFactory {
    public DrawableFactory create() {
        return new DrawableFactory();
    }
}
