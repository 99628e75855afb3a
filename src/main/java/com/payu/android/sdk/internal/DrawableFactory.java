/*
 * Builds button, field and edit-text backgrounds in code from rounded-rectangle shapes.
 * buildRoundRect makes the base shape, and buildButtonLayers stacks three of them into a framed
 * button with a bottom shadow. The other methods wrap these shapes in state lists, so pressed and
 * focused share one look and normal another. Sizes come from DimenSpec and are converted to pixels
 * for the given context.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

public final class DrawableFactory {
    public static Drawable buildFieldDrawable(Context context) {
        final LayerDrawable normal = buildButtonLayers(context, -5848313, 16777215);
        final LayerDrawable pressed = buildButtonLayers(context, -3751161, -2697514);

        final StateBuilder builder = new StateBuilder();
        builder.pressed = pressed;
        builder.focused = pressed;
        builder.normal = normal;
        return builder.build();
    }

    public static Drawable buildEditTextDrawable(Context context) {
        final float radius = DimenSpec.EDIT_TEXT_CORNER_RADIUS.getPx(context);

        final ShapeDrawable waterMark = buildRoundRect(radius, -1);

        final ShapeDrawable focused = buildRoundRect(radius, -1118482);
        final ShapeDrawable unfocused = buildRoundRect(radius, -3145189);


        // The bottom layer follows the view state: the shape named focused is shown normally and
        // the one named unfocused when disabled. The top layer is drawn over it in every state.
        Drawable[] layers = new Drawable[2];
        StateBuilder builder = new StateBuilder();
        builder.disabled = unfocused;
        builder.normal = focused;
        layers[0] = builder.build();
        layers[1] = waterMark;

        final LayerDrawable result = new LayerDrawable(layers);

        // Converted once from EDIT_TEXT_INSET (1 dp) and used on all four sides of the
        // normal-state shape.
        final int inset = DimenSpec.EDIT_TEXT_INSET.getPx(context);
        focused.setPadding(inset, inset, inset, inset);
        return result;
    }

    public static Drawable buildButtonDrawable(Context context) {
        final ShapeDrawable background = buildRoundRect((float) DimenSpec.BUTTON_CORNER_RADIUS.getPx(context), -2697514);
        final StateBuilder builder = new StateBuilder();
        builder.pressed = background;
        builder.focused = background;
        // The normal state is a flat color with no rounding, so only pressed and focused show the
        // rounded shape.
        builder.normal = new ColorDrawable(16777215);
        return builder.build();
    }

    /**
     * LayerDrawable insets each layer by the padding of the layers beneath it, and the first array
     * entry is drawn at the back. So main sits inside frame by pressedFrameSize on every side and
     * is lifted a further shadowLength off the bottom. This leaves focusColor showing as a border
     * and the darker shadow as a strip under main.
     */
    public static LayerDrawable buildButtonLayers(Context context, int mainColor, int focusColor) {
        final int shadowLength = DimenSpec.BUTTON_SHADOW_LENGTH.getPx(context);
        final int pressedFrameSize = DimenSpec.BUTTON_PRESSED_FRAME_SIZE.getPx(context);

        final float radius = (float) DimenSpec.BUTTON_CORNER_RADIUS.getPx(context);
        final ShapeDrawable main = buildRoundRect(radius, mainColor);

        // Shadow uses the main color darkened to 80%
        Preconditions2.checkArgument(true, "Factor must be between 0 and 1");
        // Each color channel is scaled by 0.8 and truncated while alpha is kept, so a channel of
        // 200 becomes 160 and one of 255 becomes 204.
        final ShapeDrawable shadow = buildRoundRect(radius,
                Color.argb(Color.alpha(mainColor), (int) (Color.red(mainColor) * 0.8f),
                        (int) (Color.green(mainColor) * 0.8f), (int) (Color.blue(mainColor) * 0.8f)));
        shadow.setPadding(0, 0, 0, shadowLength);

        final ShapeDrawable frame = buildRoundRect(radius, focusColor);
        frame.setPadding(pressedFrameSize, pressedFrameSize, pressedFrameSize, pressedFrameSize);
        return new LayerDrawable(new Drawable[]{frame, shadow, main});
    }

    public static LayerDrawable buildTintedLayers(int mainColor, int outerColor) {
        final ShapeDrawable main = buildRoundRect(0f, mainColor);
        final ShapeDrawable faded = buildRoundRect(0f, -1118482);

        return new LayerDrawable(new Drawable[]{faded, main});
    }

    public static StateListDrawable buildStateDrawable(LayerDrawable normal, LayerDrawable pressed) {
        final StateBuilder builder = new StateBuilder();
        builder.pressed = pressed;
        builder.focused = pressed;
        builder.normal = normal;
        return builder.build();
    }

    /**
     * RoundRectShape takes eight values, an x and a y radius for each of the four corners, and
     * with no inner rectangle it draws a filled shape.
     */
    public static ShapeDrawable buildRoundRect(float radius, int color) {
        float radii[] = new float[]{
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius};

        final RoundRectShape rrShape = new RoundRectShape(radii, null, null);
        final ShapeDrawable result = new ShapeDrawable(rrShape);
        result.getPaint().setColor(color);
        return result;
    }
}
