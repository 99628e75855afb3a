/*
 * Holds the anti-aliased, round-capped stroke paint of a spinner arc and an endless iterator over
 * the given colours, starting on the first colour with the second queued as next.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.Paint;

import java.util.Iterator;
import java.util.List;

/**
 * The progress arc's paint and the colours it cycles through.
 */
public class ColorSpinnerDrawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Iterator<Integer> colorIterator;
    public final float step;
    public float offset;
    public int currentColor;
    public int nextColor;

    public ColorSpinnerDrawable(Context context, final List<Integer> colors, float step) {
        this.step = step;
        // The iterator never ends: next wraps the index modulo size, so [a, b, c] yields a, b, c,
        // a and so on; the list needs at least one colour.
        this.colorIterator = new Iterator<Integer>() {
            private int index;

            @Override
            public boolean hasNext() {
                return true;
            }

            @Override
            public Integer next() {
                Integer color = colors.get(index);
                index = (index + 1) % colors.size();
                return color;
            }
        };
        currentColor = colorIterator.next();
        // With a single colour, current and next are the same.
        nextColor = colorIterator.next();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(currentColor);
    }

    /**
     * Mixes two colour channels: from weighted by fromWeight, to by toWeight.
     */
    public static int blendChannel(int from, int to, float fromWeight, float toWeight) {
        // Rounds and clamps to 0..255, e.g. from 200 and to 100 with weights 0.25 and 0.75 give 50
        // + 75 = 125.
        return Math.max(0, Math.min(255, Math.round(from * fromWeight + to * toWeight)));
    }
}
