/*
 * Shows an image as a compound drawable on the left or right of a TextView.
 * CvvInputFilter.createDrawable turns a loaded bitmap into a drawable from the view, the bitmap
 * and drawableSize. If the view has no width yet, a pre-draw listener waits until it has one.
 * Placeholder and error drawables are placed directly. The static accessors let the anonymous
 * listener reach the private state.
 */
package com.payu.android.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class DrawableTextViewTarget implements Target {
    /**
     * Size handed to createDrawable; it is 0 unless a caller sets it.
     */
    public int drawableSize;
    public CvvInputFilter resizer = new CvvInputFilter();
    /**
     * Starts false, so the padding changes in applyDrawableWithPadding run only once a caller sets
     * it.
     */
    public boolean adjustPadding = false;
    /**
     * Gap between the text and the drawable, applied on every placement.
     */
    public int drawablePadding;
    public TextView textView;
    /**
     * 5 is the value of Gravity.RIGHT and selects the right slot; any other value selects the left
     * slot.
     */
    public int gravity;

    public DrawableTextViewTarget(TextView textView, int gravity) {
        this.textView = textView;
        this.gravity = gravity;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        if (!isLaidOut()) {
            // Copied into a final local so the anonymous listener can use it.
            final Bitmap loadedBitmap = bitmap;
            // Wait until the view has a width before building the drawable.
            this.textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public final boolean onPreDraw() {
                    // onPreDraw fires before each frame. It returns true either way so drawing
                    // goes on, and the listener stays registered until the width is positive.
                    if (DrawableTextViewTarget.isLaidOut(DrawableTextViewTarget.this)) {
                        // The listener is removed before the drawable is placed, so the drawable
                        // is built and set only once.
                        DrawableTextViewTarget.getTextView(DrawableTextViewTarget.this).getViewTreeObserver().removeOnPreDrawListener(this);
                        DrawableTextViewTarget drawableTextViewTarget = DrawableTextViewTarget.this;
                        DrawableTextViewTarget.getResizer(drawableTextViewTarget);
                        DrawableTextViewTarget.applyDrawable(drawableTextViewTarget, CvvInputFilter.createDrawable(DrawableTextViewTarget.getTextView(DrawableTextViewTarget.this), loadedBitmap, DrawableTextViewTarget.getDrawableSize(DrawableTextViewTarget.this)));
                    }
                    return true;
                }
            });
        } else {
            // The view already has a width, so the drawable is built right away.
            applyDrawableWithPadding(CvvInputFilter.createDrawable(this.textView, bitmap, this.drawableSize));
        }
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
        // A null drawable empties the chosen slot.
        applyDrawableWithPadding(drawable);
    }

    @Override
    public final void onBitmapFailed(Drawable drawable) {
        applyDrawableWithPadding(drawable);
    }

    private void applyDrawableWithPadding(Drawable drawable) {
        this.textView.setCompoundDrawablePadding(this.drawablePadding);
        if (this.gravity == 5) {
            setRightDrawable(drawable);
        } else {
            setLeftDrawable(drawable);
        }
        if (this.adjustPadding) {
            int compoundPaddingRight = this.gravity == 5 ? this.textView.getCompoundPaddingRight() : this.textView.getCompoundPaddingLeft();
            if ((this.gravity == 5 ? 3 : 5) == 5) {
                TextView rightPaddedView = this.textView;
                rightPaddedView.setPadding(rightPaddedView.getPaddingLeft(), this.textView.getPaddingTop(), compoundPaddingRight, this.textView.getPaddingBottom());
                return;
            }
            TextView leftPaddedView = this.textView;
            leftPaddedView.setPadding(compoundPaddingRight, leftPaddedView.getPaddingTop(), this.textView.getPaddingRight(), this.textView.getPaddingBottom());
        }
    }

    public final void setRightDrawable(Drawable drawable) {
        // getCompoundDrawables returns left, top, right and bottom in that order; the other three
        // slots are passed back unchanged.
        Drawable[] compoundDrawables = this.textView.getCompoundDrawables();
        // setCompoundDrawables uses the drawable's own bounds, so any drawable placed here must
        // already have bounds set.
        this.textView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
    }

    public final void setLeftDrawable(Drawable drawable) {
        Drawable[] compoundDrawables = this.textView.getCompoundDrawables();
        this.textView.setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    private boolean isLaidOut() {
        // Width is 0 before the first layout pass, and this test relies on that.
        return this.textView.getWidth() > 0;
    }

    public static void applyDrawable(DrawableTextViewTarget drawableTextViewTarget, Drawable drawable) {
        drawableTextViewTarget.applyDrawableWithPadding(drawable);
    }

    public static TextView getTextView(DrawableTextViewTarget drawableTextViewTarget) {
        return drawableTextViewTarget.textView;
    }

    public static int getDrawableSize(DrawableTextViewTarget drawableTextViewTarget) {
        return drawableTextViewTarget.drawableSize;
    }

    public static CvvInputFilter getResizer(DrawableTextViewTarget drawableTextViewTarget) {
        return drawableTextViewTarget.resizer;
    }

    public static boolean isLaidOut(DrawableTextViewTarget drawableTextViewTarget) {
        return drawableTextViewTarget.isLaidOut();
    }
}
