/*
 * Animates three inflated indicator views as a staggered pulse: each child fades in and out while
 * growing, and each child starts half a pulse after the one before it. The animation set is built
 * from whatever children exist and started once inflation finishes. It is torn down on detach and
 * rebuilt on the next attach. Whenever layout bounds change, every child's background is recolored
 * with the branding color.
 */
package com.payu.android.sdk.internal.widget.progress;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.google.common.collect.Lists;
import com.payu.android.sdk.internal.widget.util.BackgroundDrawableColorSetter;
import com.payu.android.sdk.internal.widget.util.RestartAnimationListener;
import com.payu.android.sdk.payment.configuration.BrandingColorProvider;
import com.payu.android.sdk.widget.R;

import java.util.List;

@TargetApi(value = 11)
public class ProgressLayout extends LinearLayout {
    public static final int PROGRESS_INDICATOR_COUNT = 3;
    /**
     * Length in milliseconds of one pulse, and also the unit for the per-child start offset.
     */
    public static final int SINGLE_ANIMATION_DURATION = 800;
    public BackgroundDrawableColorSetter mBackgroundDrawableColorSetter;
    public BrandingColorProvider mBrandingColorProvider;
    private AnimatorSet mAnimatorSet;
    /**
     * Set when a running set is torn down on detach, so the next attach knows to build a fresh
     * one; cleared once it does.
     */
    private boolean mRestartOnAttach;

    public ProgressLayout(Context context) {
        super(context);
        init(context);
    }

    @TargetApi(value = 21)
    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void addProgressIndicators(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Clears existing children first so only the indicators inflated here remain.
        removeAllViews();
        for (int i = 0; i < 3; ++i) {
            // Passing this as root attaches each inflated item as a child, so getChildCount later
            // counts them.
            inflater.inflate(R.layout.progress_layout_item, this);
        }
    }

    private Animator createAnimator(View view, int offsetIndex, String name, float ... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, name, values);
        animator.setDuration(SINGLE_ANIMATION_DURATION);
        // Offsets are half a pulse per index: with 800 ms, index 0 starts at once, index 1 after
        // 400 ms and index 2 after 800 ms, so consecutive pulses overlap by half.
        animator.setStartDelay((long) (0.5 * offsetIndex * SINGLE_ANIMATION_DURATION));
        return animator;
    }

    private Animator createAnimatorForView(View view, int viewIndex) {
        AnimatorSet set = new AnimatorSet();
        // Preset to the start values so a child waiting out its start delay stays hidden and small
        // instead of being drawn at full size.
        view.setAlpha(0);
        view.setScaleX(0.25f);
        view.setScaleY(0.25f);
        // Alpha peaks at 1 mid-pulse and returns to 0 while scale grows from a quarter to full
        // size, so each indicator swells and fades out.
        set.play(createAnimator(view, viewIndex, "alpha", 0, 1, 0));
        set.play(createAnimator(view, viewIndex, "scaleX", 0.25f, 0.5f, 1));
        set.play(createAnimator(view, viewIndex, "scaleY", 0.25f, 0.5f, 1));
        return set;
    }

    /**
     * One animator per current child, with the child index as its stagger offset; with no children
     * the list is empty.
     */
    private List<Animator> getViewAnimators() {
        List<Animator> animators = Lists.newArrayList();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            animators.add(createAnimatorForView(getChildAt(i), i));
        }
        return animators;
    }

    /**
     * Every constructor runs this, so each instance gets its own color helpers and a fresh set of
     * indicators.
     */
    private void init(Context context) {
        mBackgroundDrawableColorSetter = new BackgroundDrawableColorSetter();
        mBrandingColorProvider = new BrandingColorProvider();
        addProgressIndicators(context);
    }

    private void startAnimations() {
        AnimatorSet set = new AnimatorSet();
        // All per-child sets start together, and their own start delays produce the stagger.
        set.playTogether(getViewAnimators());
        // An interpolator set on an AnimatorSet is applied to its child animations, which keeps
        // every change at a constant rate.
        set.setInterpolator(new LinearInterpolator());
        set.addListener(new RestartAnimationListener());
        // Kept so onDetachedFromWindow can cancel it.
        mAnimatorSet = set;
        set.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds only if a running set was torn down on detach; a first attach relies on
        // onFinishInflate having started it.
        if (mRestartOnAttach) {
            mRestartOnAttach = false;
            startAnimations();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimatorSet != null) {
            // Listeners go first because cancel fires the end callback, which would otherwise
            // reach the restart listener while the view is leaving the window.
            mAnimatorSet.removeAllListeners();
            mAnimatorSet.cancel();
            mAnimatorSet = null;
            mRestartOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        startAnimations();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recolors only when bounds change, not on every layout pass.
        if (changed) {
            int count = getChildCount();
            for (int i = 0; i < count; ++i) {
                View view = getChildAt(i);
                mBackgroundDrawableColorSetter.modifyBackgroundDrawableColor(view, mBrandingColorProvider.getBrandingColor());
            }
        }
    }
}
