// Stand-in for com.andrognito.flashbar.Flashbar (Flashbar 1.0.3, not served on Maven Central): a bar
// with an icon and a message laid over the top or bottom of the activity, animated in, dismissed
// after its duration, reporting to its OnBarDismissListener. Only the members the app calls.
package com.andrognito.flashbar;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andrognito.flashbar.anim.FlashAnimBarBuilder;
import com.andrognito.flashbar.anim.FlashAnimIconBuilder;

/**
 * Builds the bar from the builder's settings on each show() and adds it to the activity's decor
 * view at the top or bottom, running the optional enter and icon animations and a timeout dismiss
 * when the duration is positive; dismiss acts once per show, calling onDismissing, running the
 * exit animation, then removing the view and reporting progress 1f and the event.
 */
public class Flashbar {
    public enum Gravity { TOP, BOTTOM }

    public enum DismissEvent { TIMEOUT, MANUAL, TAP_OUTSIDE, SWIPE }

    public interface OnBarDismissListener {
        void onDismissing(Flashbar bar, boolean isSwiping);

        void onDismissProgress(Flashbar bar, float progress);

        void onDismissed(Flashbar bar, DismissEvent event);
    }

    private final Builder builder;
    private LinearLayout barView;
    private boolean showing;

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    public boolean isShowing() {
        return showing;
    }

    public String getMessage() {
        return builder.message;
    }

    public void show() {
        Activity activity = builder.activity;
        barView = new LinearLayout(activity);
        barView.setOrientation(LinearLayout.HORIZONTAL);
        barView.setGravity(android.view.Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        barView.setPadding(padding, padding, padding, padding);
        barView.setBackground(builder.backgroundColor != 0 ? new ColorDrawable(builder.backgroundColor) : builder.backgroundDrawable);
        if (builder.showIcon && builder.icon != null) {
            ImageView icon = new ImageView(activity);
            icon.setImageDrawable(builder.icon);
            icon.setScaleType(builder.iconScaleType);
            icon.setScaleX(builder.iconScale);
            icon.setScaleY(builder.iconScale);
            if (builder.iconColorFilter != null) {
                icon.setColorFilter(builder.iconColorFilter, PorterDuff.Mode.SRC_ATOP);
            }
            barView.addView(icon, new LinearLayout.LayoutParams(padding * 2, padding * 2));
            if (builder.iconAnimation != null) {
                builder.iconAnimation.start(icon);
            }
        }
        TextView text = new TextView(activity);
        text.setText(builder.message);
        text.setTextColor(builder.messageColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.messageSize);
        if (builder.messageTypeface != null) {
            text.setTypeface(builder.messageTypeface);
        }
        text.setPadding(padding, 0, 0, 0);
        barView.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Here enableSwipeToDismiss only makes a tap on the bar dismiss it as MANUAL, with no
        // swipe gesture, so isSwiping is never true and SWIPE is never reported; the library
        // dismisses on a swipe.
        if (builder.swipeToDismiss) {
            barView.setOnClickListener(v -> dismiss(DismissEvent.MANUAL));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.gravity == Gravity.TOP ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(barView, params);
        showing = true;
        if (builder.enterAnimation != null) {
            builder.enterAnimation.enter(barView, builder.gravity == Gravity.TOP);
        }
        if (builder.duration > 0) {
            barView.postDelayed(() -> dismiss(DismissEvent.TIMEOUT), builder.duration);
        }
    }

    public void dismiss() {
        dismiss(DismissEvent.MANUAL);
    }

    private void dismiss(DismissEvent event) {
        if (!showing) {
            return;
        }
        showing = false;
        OnBarDismissListener listener = builder.barDismissListener;
        if (listener != null) {
            listener.onDismissing(this, event == DismissEvent.SWIPE);
        }
        Runnable remove = () -> {
            ViewGroup parent = (ViewGroup) barView.getParent();
            if (parent != null) {
                parent.removeView(barView);
            }
            if (listener != null) {
                listener.onDismissProgress(this, 1f);
                listener.onDismissed(this, event);
            }
        };
        if (builder.exitAnimation != null) {
            builder.exitAnimation.exit(barView, builder.gravity == Gravity.TOP, remove);
        } else {
            remove.run();
        }
    }

    public static class Builder {
        private final Activity activity;
        private Gravity gravity = Gravity.BOTTOM;
        private String message;
        private int messageColor = 0xFFFFFFFF;
        private float messageSize = 14f;
        private Typeface messageTypeface;
        private int backgroundColor;
        private Drawable backgroundDrawable;
        private long duration = -1;
        private boolean showIcon;
        private float iconScale = 1f;
        private ImageView.ScaleType iconScaleType = ImageView.ScaleType.CENTER_CROP;
        private Drawable icon;
        private Integer iconColorFilter;
        private FlashAnimIconBuilder iconAnimation;
        private FlashAnimBarBuilder enterAnimation;
        private FlashAnimBarBuilder exitAnimation;
        private boolean swipeToDismiss;
        private OnBarDismissListener barDismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder gravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder messageColor(int color) {
            this.messageColor = color;
            return this;
        }

        public Builder messageSizeInSp(float size) {
            this.messageSize = size;
            return this;
        }

        public Builder messageTypeface(Typeface typeface) {
            this.messageTypeface = typeface;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder backgroundDrawable(Drawable drawable) {
            this.backgroundDrawable = drawable;
            return this;
        }

        public Builder duration(long millis) {
            this.duration = millis;
            return this;
        }

        public Builder showIcon(float scale, ImageView.ScaleType scaleType) {
            if (scale <= 0) {
                throw new IllegalArgumentException("Icon scale cannot be negative or zero");
            }
            this.showIcon = true;
            this.iconScale = scale;
            this.iconScaleType = scaleType;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder iconColorFilter(int color) {
            this.iconColorFilter = color;
            return this;
        }

        public Builder iconAnimation(FlashAnimIconBuilder animation) {
            this.iconAnimation = animation;
            return this;
        }

        public Builder enterAnimation(FlashAnimBarBuilder animation) {
            this.enterAnimation = animation;
            return this;
        }

        public Builder exitAnimation(FlashAnimBarBuilder animation) {
            this.exitAnimation = animation;
            return this;
        }

        public Builder enableSwipeToDismiss() {
            this.swipeToDismiss = true;
            return this;
        }

        public Builder barDismissListener(OnBarDismissListener listener) {
            this.barDismissListener = listener;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}
