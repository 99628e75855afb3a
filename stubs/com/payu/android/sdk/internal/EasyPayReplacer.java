// Stand-in for the payment SDK's missing core (payment processing): see README, Stand-ins.
package com.payu.android.sdk.internal;

public class EasyPayReplacer {
    public final EasyPayReplacementRules rules;

    public EasyPayReplacer(EasyPayReplacementRules rules) {
        this.rules = rules;
    }
}
