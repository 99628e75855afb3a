/*
 * Holds three values of one element type. Each value is a public final field, and the Triplet
 * getters simply return that field, so the references are fixed once the object is built.
 */
package com.payu.android.sdk.internal;

public final class ItemTriple<Element> implements Triplet<Element> {

    public final Element first;

    public final Element second;

    public final Element third;

    public ItemTriple(Element first, Element second, Element third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Element getSecond() {
        return second;
    }

    @Override
    public final Element getFirst() {
        return first;
    }

    @Override
    public final Element getThird() {
        return third;
    }
}
