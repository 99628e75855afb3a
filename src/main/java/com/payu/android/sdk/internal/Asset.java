/*
 * Each constant carries a fixed image path, readable through the path field or getPath.
 */
package com.payu.android.sdk.internal;

/**
 * Icons the SDK loads from its static content, by path.
 */
public enum Asset {
    /**
     * Every path starts with a slash and ends in .png.
     */
    ACTION_BAR_ICON("/images/mobile/android/action_bar_icon.png"),
    ADD_BANK_BUTON_ICON("/images/mobile/android/add_bank_button_icon.png"),
    ADD_CARD_BUTTON_ICON("/images/mobile/android/add_card_button_icon.png"),
    CVV_FIELD_ERROR_ICON("/images/mobile/android/cvv_field_error_icon.png"),
    CVV_FIELD_ICON("/images/mobile/android/cvv_field_icon.png"),
    IC_CHECK_TOOLBAR("/images/mobile/android/ic_check_toolbar.png"),
    LOGIN_BUTTON_ICON("/images/mobile/android/login_button_icon.png"),
    VENDORS_IMAGE("/images/mobile/android/vendors.png");

    public final String path;

    Asset(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
