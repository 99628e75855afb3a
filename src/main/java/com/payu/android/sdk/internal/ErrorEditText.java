/*
 * An edit field that draws its error as small colored text inside its own bottom-right corner.
 * setError measures the message, builds a text layout for it and widens the right padding by the
 * text width, so typed text stops short of the error. onDraw then paints that layout. Any text
 * change calls setError(null), which removes the error and restores the saved padding.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.EditText;

public class ErrorEditText extends EditText {
    public StaticLayout errorLayout;

    public Optional<CharSequence> errorMessage = Optional.absent();
    public Optional<Integer> errorColor = Optional.absent();
    public Optional<Integer> errorSize = Optional.absent();

    /**
     * Holds the right padding that was in effect before the current error widened it.
     */
    public int savedRightPadding;

    public ErrorEditText(Context context) {
        super(context);
        new ViewDefaults();
        new TextSelectionDisabler(new ContextMenuDisabler()).decorate(this);
    }

    private int dpToPx(int dp) {
        return PixelUtils.toPixels(getContext(), dp);
    }

    @Override public boolean onTextContextMenuItem(int id) {
        // Consume every context menu action so none of them is performed
        return true;
    }

    @Override public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Field initializers run only after the EditText constructor returns, so errorMessage can
        // still be null if a text change arrives during construction.
        if(this.errorMessage != null) {
            setError(null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (errorMessage.isPresent()) {
            canvas.save();

            // Places the error 6 dp from the right edge and 3 dp above the bottom. The scroll
            // offsets are added because the canvas is shifted with the scrolled text.
            final int x = getWidth() - dpToPx(6) - errorLayout.getWidth();
            final float left = x + getScrollX();
            final int yOffset = getHeight() - errorLayout.getHeight() - dpToPx(3);
            final float top = yOffset + getScrollY();
            canvas.translate(left, top);

            errorLayout.draw(canvas);

            canvas.restore();
        }
    }

    @Override
    public void setError(CharSequence error) {
        // Read before errorMessage changes, so a padding increase from an earlier error is undone
        // first and widths do not stack. Example: padding 10 with a 60 px error becomes 70, and a
        // later 40 px error first returns it to 10 and then sets 50.
        final boolean editTextHasErrorMessage = getError() != null;
        if (editTextHasErrorMessage) {
            setRightPadding(savedRightPadding);
        }

        errorMessage = Optional.fromNullable(error);
        if (errorMessage.isPresent()) {
            this.savedRightPadding = getPaddingRight();

            TextPaint paint = new TextPaint();
            paint.setDither(true);
            paint.setAntiAlias(true);

            Context context = getContext();
            // When no size or color has been set, the error uses 10 sp and a fixed color.
            final int sizeInSp = errorSize.or(10);
            final float sizeInPixels = PixelUtils.toPixels(context.getResources(), TypedValue.COMPLEX_UNIT_SP, sizeInSp);
            paint.setTextSize(sizeInPixels);
            paint.setColor(errorColor.or(-3145189));

            int width = (int) paint.measureText(error, 0 , error.length());
            errorLayout = new StaticLayout(error, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);

            setRightPadding(getPaddingRight() + width);
            setSelected(true);
        } else {
            setSelected(false);
        }
    }

    @Override public CharSequence getError() {
        return errorMessage.orNull();
    }

    private void setRightPadding(int rightPadding) {
        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
    }
}
