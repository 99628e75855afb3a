/*
 * Styles a button in place: a field-style background from DrawableFactory, opaque white text, a
 * normal sans-serif face, the content text size and all-caps text.
 */
package com.payu.android.sdk.internal;

import android.graphics.Typeface;
import android.widget.Button;

public final class ButtonStyle implements ActivityPresenter<Button> {
    public final DrawableFactory textStyles;

    public ButtonStyle(DrawableFactory textStyles) {
        this.textStyles = textStyles;
    }

    @Override
    public final void apply(Button button) {
        ViewBackgrounds.setBackgroundChecked(button, DrawableFactory.buildFieldDrawable(button.getContext()));
        // -1 is the ARGB value 0xFFFFFFFF, which is opaque white.
        button.setTextColor(-1);
        new ButtonDefaults();
        button.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's font scale.
        button.setTextSize(2, DimenSpec.CONTENT_TEXT_SIZE.get());
        button.setAllCaps(true);
    }
}
