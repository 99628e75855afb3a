/*
 * Takes all its keys from SchemaKeys and adds none.
 */
package com.payu.android.sdk.internal;

public class FieldKeys extends SchemaKeys {
}
