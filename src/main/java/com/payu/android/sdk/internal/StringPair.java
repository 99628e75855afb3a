/*
 * A pair of strings compared by both fields, with hashCode built from the same two fields so that
 * equal pairs hash alike.
 */
package com.payu.android.sdk.internal;

public final class StringPair {
    /**
     * The fields are public and mutable. Changing one after the pair is used as a hash key leaves
     * the entry under its old hash.
     */
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StringPair stringPair = (StringPair) obj;
        if (ObjectUtils.equal(this.first, stringPair.first) && ObjectUtils.equal(this.second, stringPair.second)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(this.first, this.second);
    }
}
