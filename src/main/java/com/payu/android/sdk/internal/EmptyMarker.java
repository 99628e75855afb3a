/*
 * An empty class with no members and no behavior.
 */
package com.payu.android.sdk.internal;

public final class EmptyMarker {
}
