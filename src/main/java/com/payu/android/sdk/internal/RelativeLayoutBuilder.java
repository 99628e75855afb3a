/*
 * A fluent helper for filling a RelativeLayout in code. newView, newTextView and addView each
 * return a builder that collects layout params, margins, padding and an id. Calling build or
 * endView adds the view to the layout and records it as lastView, the anchor for the next
 * builder's alignToView. Views must therefore be built in order: a view can align only to a view
 * already built.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RelativeLayoutBuilder {
    public RelativeLayout layout;
    /**
     * Set by each build and read by alignToView, so it always refers to the most recently added
     * view.
     */
    public View lastView;
    public Context context;

    public RelativeLayoutBuilder(Context context, RelativeLayout relativeLayout) {
        this.context = context;
        this.layout = relativeLayout;

    }

    public ViewBuilder newView(int width, int height) {
        return new ViewBuilder(width, height);
    }

    public TextViewBuilder newTextView(int width, int height) {
        return new TextViewBuilder(width, height);
    }

    /**
     * The view is not added to the layout until build is called on the returned builder.
     */
    public ExistingViewBuilder addView(View view, int width, int height) {
        return wrapView(view, width, height);
    }

    public ExistingViewBuilder wrapView(View view, int width, int height) {
        return new ExistingViewBuilder(view, width, height);
    }

    /**
     * T is the concrete builder type, so chained setters keep returning that subclass.
     */
    public abstract class BaseBuilder<T extends BaseBuilder, Y extends View> {

        public RelativeLayout.LayoutParams layoutParams;
        /**
         * Each optional stays absent until set, and build skips any that are absent.
         */
        public Optional<Integer> viewId = Optional.absent();
        public Optional<Integer> paddingTop = Optional.absent();
        public Optional<Integer> paddingBottom = Optional.absent();
        public Optional<Integer> paddingLeft = Optional.absent();
        public Optional<Integer> paddingRight = Optional.absent();

        private BaseBuilder(int width, int height) {
            layoutParams = new RelativeLayout.LayoutParams(width, height);
        }

        public abstract View getView();

        public final T setViewId(int viewId) {
            this.viewId = Optional.of(viewId);
            return (T) this;
        }

        /**
         * Reads lastView at call time, so call it after the anchor has been built. If no view has
         * been built yet, the rule is skipped without notice.
         */
        public final T alignToView(int alignType) {
            if (lastView != null) {
                layoutParams.addRule(alignType, lastView.getId());
            }
            return (T) this;
        }

        public final T addRule(int align) {
            layoutParams.addRule(align);
            return (T) this;
        }

        public final T addRule(int align, int constraint) {
            layoutParams.addRule(align, constraint);
            return (T) this;
        }

        /**
         * Margins are converted from dp, so MARGIN_MEDIUM (8) at density 1.5 sets 12 px.
         */
        public final T setTopMargin(DimenSpec topMargin) {
            layoutParams.topMargin = topMargin.getPx(context);
            return (T) this;
        }

        public final T setLeftMargin(DimenSpec leftMargin) {
            layoutParams.leftMargin = leftMargin.getPx(context);
            return (T) this;
        }

        public final T setRightMargin(DimenSpec rightMargin) {
            layoutParams.rightMargin = rightMargin.getPx(context);
            return (T) this;
        }

        public final T setBottomMargin(DimenSpec bottomMargin) {
            layoutParams.bottomMargin = bottomMargin.getPx(context);
            return (T) this;
        }

        public final RelativeLayoutBuilder endView() {
            return build();
        }

        /**
         * Call once per builder: a second call adds the same view again, and Android rejects a
         * view that already has a parent.
         */
        public final RelativeLayoutBuilder build() {
            final View view = getView();
            final boolean hasPadding = paddingBottom.isPresent() || paddingTop.isPresent() ||
                    paddingLeft.isPresent() || paddingRight.isPresent();
            // Padding is set only when at least one side was given. Unset sides keep the view's
            // current padding, so giving only the top leaves the other three unchanged.
            if (hasPadding) {
                final int left = paddingLeft.or(view.getPaddingLeft());
                final int top = paddingTop.or(view.getPaddingTop());
                final int right = paddingRight.or(view.getPaddingRight());
                final int bottom = paddingBottom.or(view.getPaddingBottom());
                view.setPadding(left, top, right, bottom);
            }

            Preconditions2.checkNotNull(view);
            final int id;
            // An id already on the view wins, then one from setViewId, then a generated one.
            // nextId() runs before or() chooses, so the generator hands out an id even when viewId
            // is set.
            if (view.getId() != View.NO_ID) {
                id = view.getId();
            } else {
                id = viewId.or(IdGenerator.getInstance().nextId());
            }
            view.setId(id);

            layout.addView(view, layoutParams);

            // Recorded after the view is added, so later alignToView calls anchor on it.
            lastView = view;
            return RelativeLayoutBuilder.this;
        }
    }

    public final class ViewBuilder extends BaseBuilder<ViewBuilder, View> {

        public View view;

        public ViewBuilder(int width, int height) {
            super(width, height);
            view = new View(context);
        }

        @Override
        public final View getView() {
            return view;
        }

        public ViewBuilder setBackgroundColor(int color) {
            ViewBackgrounds.setBackgroundChecked(view, new ColorDrawable(color));
            return this;
        }

    }

    public final class TextViewBuilder extends BaseBuilder<TextViewBuilder, TextView> {
        public TextView textView;

        private TextViewBuilder(int width, int height) {
            super(width, height);
            textView = new TextView(context);
        }

        @Override
        public final View getView() {
            return textView;
        }

        public TextViewBuilder setTextStyle(int style) {
            textView.setTypeface(textView.getTypeface(), style);
            return this;
        }

        public TextViewBuilder setText(CharSequence text) {
            textView.setText(text);
            return this;
        }

        public final TextViewBuilder setTextColor(int color) {
            textView.setTextColor(color);
            return this;
        }

        public final TextViewBuilder setGravity(int gravity) {
            textView.setGravity(gravity);
            return this;
        }

        public final TextViewBuilder setTypeface(Typeface typeface) {
            textView.setTypeface(typeface);
            return this;
        }

        /**
         * Unlike the margin setters, the raw value is used as sp and is not converted through
         * getPx, so CONTENT_TEXT_SIZE (14) means 14 sp.
         */
        public final TextViewBuilder setTextSize(DimenSpec textSize) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.get());
            return this;
        }
    }

    public final class ExistingViewBuilder extends BaseBuilder<ExistingViewBuilder, View> {

        public View view;

        private ExistingViewBuilder(View view, int width, int height) {
            super(width, height);
            this.view = view;
        }

        @Override
        public final View getView() {
            return view;
        }

    }
}
