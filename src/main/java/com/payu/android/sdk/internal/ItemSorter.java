package com.payu.android.sdk.internal;

import java.util.Comparator;

/**
 * Lists the selected method first, then active before inactive ones.
 */
public class ItemSorter implements Comparator<PaymentMethod> {
    @Override
    public int compare(PaymentMethod first, PaymentMethod second) {
        if (first.selected != second.selected) {
            return first.selected ? -1 : 1;
        }
        if (first.active != second.active) {
            return first.active ? -1 : 1;
        }
        return 0;
    }
}
