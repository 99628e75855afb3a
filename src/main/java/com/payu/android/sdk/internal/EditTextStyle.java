/*
 * Styles a ValidatedEditText in three steps: it sets the edit-text background, applies padding
 * from two dimension specs converted to pixels, then runs the EditTextDecorator.
 */
package com.payu.android.sdk.internal;

import android.content.Context;

public final class EditTextStyle implements ActivityPresenter<ValidatedEditText> {
    public EditTextDecorator decorator = new EditTextDecorator();
    public DrawableFactory textStyles;

    public EditTextStyle(DrawableFactory textStyles) {
        this.textStyles = textStyles;
    }

    @Override
    public final void apply(ValidatedEditText validatedEditText) {
        Context context = validatedEditText.getContext();
        ViewBackgrounds.setBackgroundChecked(validatedEditText, DrawableFactory.buildEditTextDrawable(context));
        int px = DimenSpec.EDIT_TEXT_VERTICAL_PADDING.getPx(context);
        int horizontalPx = DimenSpec.EDIT_TEXT_HORIZONTAL_PADDING.getPx(context);
        // Padding is set after the background, so these values stay in force even if setting the
        // background changes the padding. Left and right share one value, as do top and bottom.
        validatedEditText.setPadding(horizontalPx, px, horizontalPx, px);
        this.decorator.decorate(validatedEditText);
    }
}
