/*
 * Controls an undo bar attached to a window's content view. show fills in the message and a
 * translated undo button, fades the bar in and schedules an automatic hide after hideDelay ms.
 * hide fades or snaps the bar out and then clears the message and token. Tapping undo hides the
 * bar and passes undoToken to onUndo, while the timeout hides it, calls onHide and drops the
 * listener. Setters affect the bar only from the next show.
 */
package com.payu.android.sdk.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.internal.widget.undo.UndoBarView;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class UndoBarController {

    public final UndoBarView undoBarView;
    public final UndoBarAnimator animatorHolder;
    /**
     * Created without a looper argument, so it posts to the thread that builds the controller.
     */
    public final Handler handler = new Handler();
    public final Translation translation = TranslationFactory.getInstance();
    public final Context context;

    /**
     * Milliseconds before the bar hides itself; 5000 is 5 s.
     */
    public int hideDelay = 5000;
    public int animationDuration = 300;
    public int messageColor = Color.WHITE;
    public UndoListener listener;
    public CharSequence message;
    /**
     * Handed back to onUndo; cleared when a hide completes.
     */
    public Parcelable undoToken;
    public boolean hasMarginsAdjusted;

    public UndoBarController(final Window window) {
        this.context = window.getContext();

        final ViewGroup decorView = (ViewGroup) window.getDecorView();
        final ViewGroup localUndoBar = (ViewGroup) decorView.findViewById(android.R.id.content);
        // Prefers the window's content view and falls back to the decor view if that is missing.
        final ViewGroup undoBarParent = localUndoBar != null ? localUndoBar : decorView;

        UndoBarView v = (UndoBarView) undoBarParent.findViewById(
                R.id.undobar_id
        );
        // An existing bar with undobar_id is reused, so controllers on one window share one view
        // and the last one constructed owns its click listener.
        if (v == null) {
            v = new UndoBarView(context);
            v.setId(R.id.undobar_id);
            undoBarParent.addView(v, UndoBarView.createLayoutParams(context));
        }
        undoBarView = v;
        undoBarView.actionView.setOnClickListener(undoClickListener);

        this.animatorHolder = new UndoBarAnimator(undoBarView);

        // Starts hidden at alpha 0 and GONE, with no animation.
        hide(false);

    }

    public void show(final boolean animate) {
        undoBarView.setMessage(message);
        undoBarView.actionView.setText(translation.translate(TranslationKey.UNDO_BUTTON));
        undoBarView.actionView.setTextColor(messageColor);
        // Margins are zeroed only when hasMarginsAdjusted is set and the screen width in pixels is
        // at least PixelUtils.toPixels(context, 600).
        if (hasMarginsAdjusted && context.getResources().getDisplayMetrics().widthPixels
                >= PixelUtils.toPixels(context, 600)) {
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) undoBarView.getLayoutParams();
            lp.bottomMargin = 0;
            lp.rightMargin = 0;
            lp.topMargin = 0;
            lp.leftMargin = 0;
            undoBarView.setLayoutParams(lp);
        }
        // Removing before posting restarts the timer, so a repeated show keeps the bar up for a
        // full hideDelay from now.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, hideDelay);
        undoBarView.setVisibility(View.VISIBLE);
        // The listener is cleared before cancelling so that an interrupted hide fade cannot set
        // the bar GONE and clear the message just after it is shown.
        animatorHolder.viewAnimator.setListener(null).cancel();
        animatorHolder.viewAnimator.alpha(1).setDuration(animationDuration).setListener(null);
    }

    public void hide(final boolean animate) {
        // Cancels the pending timeout so that a manual hide does not also fire onHideTimeout
        // later.
        handler.removeCallbacks(hideRunnable);
        if (animate) {
            final Animator.AnimatorListener hideListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(final Animator animator) {

                }

                @Override
                public void onAnimationEnd(final Animator animator) {
                    undoBarView.setVisibility(View.GONE);
                    message = null;
                    undoToken = null;
                }

                @Override
                public void onAnimationCancel(final Animator animator) {

                }

                @Override
                public void onAnimationRepeat(final Animator animator) {

                }
            };
            animatorHolder.viewAnimator.cancel();
            // The bar becomes GONE and message and token are cleared only when the fade ends.
            animatorHolder.viewAnimator.alpha(0).setDuration(animationDuration).setListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            hideListener.onAnimationEnd(null);
                        }
                    }
            );
        } else {
            undoBarView.setAlpha(0);
            undoBarView.setVisibility(View.GONE);
            message = null;
            undoToken = null;
        }
    }

    public void setHasMarginsAdjusted(final boolean hasMarginsAdjusted) {
        this.hasMarginsAdjusted = hasMarginsAdjusted;
    }

    public void setMessageColor(final int messageColor) {
        this.messageColor = messageColor;
    }

    public void setHideDelay(final int hideDelay) {
        this.hideDelay = hideDelay;
    }

    public void setAnimationDuration(final int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setListener(final UndoListener listener) {
        this.listener = listener;
    }

    public void setMessage(final CharSequence message) {
        this.message = message;
    }

    public void setUndoToken(final Parcelable undoToken) {
        this.undoToken = undoToken;
    }

    /**
     * The animated hide clears undoToken only when its fade ends, so the listener still receives
     * the token read here.
     */
    public void onUndoClicked() {
        hide(true);
        if (listener != null) {
            listener.onUndo(undoToken);
        }
    }

    public void onHideTimeout() {
        hide(true);
        if (listener != null) {
            listener.onHide();
        }
        // onHide is delivered at most once; later undo taps reach no listener until setListener is
        // called again.
        listener = null;
    }

    /**
     * Posted by show and removed by hide.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            onHideTimeout();
        }
    };

    public final View.OnClickListener undoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            onUndoClicked();
        }
    };

    public static final class Builder {

        public final Window window;
        public CharSequence message;
        public UndoListener listener;
        public Parcelable undoToken;
        public int hideDelay = 5000;
        public int animationDuration = 300;
        public int messageColor = Color.WHITE;
        public boolean hasMarginsAdjusted;

        public Builder(final Window window) {
            this.window = window;
        }

    }

    public interface UndoListener {
        void onUndo(Parcelable token);

        void onHide();
    }

}
