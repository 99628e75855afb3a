/*
 * Builds a connection-error panel: a warning sign beside a title, a help message, and a full-width
 * retry button, all labelled through Translation. Clicks on the button go through one shared
 * listener. That listener calls the retry callback only once one has been set with
 * setOnRetryButtonClickListener. The nested sign view draws a triangle with an exclamation mark,
 * and it sizes its stroke and text layout during measurement, so it must be measured before it is
 * drawn.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

public final class RetryErrorView extends RelativeLayout {
    public final Translation translation;

    public final ButtonStyle buttonStyle;

    /**
     * Starts absent in the constructor, so clicks made before a listener is set do nothing.
     */
    public Optional<RetryListener> retryListener;

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (retryListener.isPresent()) {
                retryListener.get().onRetry();
            }
        }
    };

    public RetryErrorView(Context context, ButtonStyle buttonAdder) {
        super(context);

        translation = TranslationFactory.getInstance();
        retryListener = Optional.absent();

        buttonStyle = buttonAdder;
        RelativeLayoutBuilder builder = new RelativeLayoutBuilder(context, this);
        Button retryButton = new Button(context);
        retryButton.setOnClickListener(clickListener);
        retryButton.setText(translation.translate(TranslationKey.TRY_AGAIN));
        retryButton.setId(0xF0000D);
        buttonAdder.apply(retryButton);
        // The builder chain adds four children in order: the retry button, the help message, the
        // error title with the sign's height, and the sign itself. The sign sits left of the
        // title, top-aligned, with a big right margin. Every text is fetched once through the
        // Translation instance at construction time.
        builder.wrapView(retryButton, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .addRule(CENTER_IN_PARENT)
                .setTopMargin(DimenSpec.MARGIN_BIG)
                .alignToView(BELOW)
                .build()
                .newTextView(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setText(translation.translate(TranslationKey.CONNECTION_ERROR_CHECK_INTERNET_AND_TRY_AGAIN))
                .alignToView(ABOVE)
                .build()
                .newTextView(LayoutParams.WRAP_CONTENT, DimenSpec.ERROR_SIGN_SIZE.getPx(context))
                .setText(translation.translate(TranslationKey.CONNECTION_ERROR))
                .setGravity(Gravity.CENTER_VERTICAL)
                .addRule(CENTER_HORIZONTAL)
                .alignToView(ABOVE)
                .build()
                .wrapView(new ErrorSignView(context), DimenSpec.ERROR_SIGN_SIZE.getPx(context), DimenSpec.ERROR_SIGN_SIZE
                        .getPx(context))
                .alignToView(LEFT_OF)
                .alignToView(ALIGN_TOP)
                .setRightMargin(DimenSpec.MARGIN_BIG)
                .build();
    }

    /**
     * Replaces any earlier listener; only one retry callback is held at a time.
     */
    public final void setOnRetryButtonClickListener(RetryListener listener) {
        this.retryListener = Optional.of(listener);
    }

    /**
     * Draws a warning triangle with an exclamation mark inside.
     */
    public static final class ErrorSignView extends View {
        public TextPaint paint;
        public StaticLayout exclamationLayout;

        /**
         * Set in onMeasure to a tenth of the measured height; onDraw insets the triangle by half
         * of it so the stroke is not clipped at the edges.
         */
        public float strokeWidth;

        public ErrorSignView(Context context) {
            super(context);

            paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setColor(0xFFD0021B);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setTextSize(DimenSpec.ERROR_EXCLAMATION_SIGN_HEIGHT.getPx(context));
        }

        @Override
        public final void onDraw(Canvas canvas) {
            canvas.save();

            // Worked case for a 100 by 100 px view with stroke 10: verticalOffset 10,
            // horizontalOffset 5, bottomRightX 95, bottomY 85, apex at (50, 10). The base then
            // runs from (5, 85) to (95, 85), and both sides meet at the apex.
            float verticalOffset = ((float) getHeight()) / 10;
            float horizontalOffset = strokeWidth / 2;

            float bottomRightX = getWidth() - horizontalOffset;
            float bottomY = getHeight() - horizontalOffset - verticalOffset;
            float centerHorizontal = getWidth() / 2.0f;

            canvas.drawLine(horizontalOffset, bottomY, bottomRightX, bottomY, paint);
            canvas.drawLine(centerHorizontal, verticalOffset, horizontalOffset, bottomY, paint);
            canvas.drawLine(centerHorizontal, verticalOffset, bottomRightX, bottomY, paint);
            // Shifting down by verticalOffset plus half a stroke (15 px in the example) starts the
            // exclamation mark just under the apex; save and restore undo this shift for any later
            // drawing on the canvas.
            canvas.translate(0, verticalOffset + horizontalOffset);
            // exclamationLayout is only created in onMeasure, so drawing requires a prior measure
            // pass.
            exclamationLayout.draw(canvas);

            canvas.restore();
        }

        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Rejects specs where neither width nor height is EXACTLY; the stroke and text layout
            // below are then derived from the height spec alone.
            Checks.require(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                    || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY, "Both dimensions has to be " +
                    "hardcoded");

            strokeWidth = (float) MeasureSpec.getSize(heightMeasureSpec) / 10;

            paint.setStrokeWidth(strokeWidth);
            // The text layout is as wide as the measured height and centres the single character,
            // so the mark sits on the triangle's vertical axis when width equals height.
            exclamationLayout = new StaticLayout("!", paint, MeasureSpec.getSize(heightMeasureSpec), Layout.Alignment
                    .ALIGN_CENTER, 1.0F, 1.0F, true);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public interface RetryListener {
        void onRetry();
    }
}
