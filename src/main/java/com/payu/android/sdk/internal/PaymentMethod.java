package com.payu.android.sdk.internal;

/**
 * A payment method as the lists show it: its token and whether it is selected, removable, newly
 * added and active.
 */
public class PaymentMethod {
    public final Token token;
    public final boolean selected;
    public final boolean removable;
    public final boolean isNew;
    public final boolean active;
    public final boolean enabled;

    public PaymentMethod(Token token, boolean selected, boolean removable, boolean isNew, boolean active) {
        this.token = token;
        this.selected = selected;
        this.removable = removable;
        this.isNew = isNew;
        this.active = active;
        this.enabled = active;
    }

    public String getId() {
        return token.getMerchantToken();
    }
}
