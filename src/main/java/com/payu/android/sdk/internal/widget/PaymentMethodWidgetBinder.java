/*
 * Drives a payment-method widget by switching a ViewWithIdAnimator among three child views: empty,
 * loading and present. inflateFinished looks up every view and must run before any show method,
 * because those methods use the looked-up views without checks. Each show method also tells the
 * presence notifier whether a method is present. Only showPaymentMethod sends the present event;
 * the empty and loading states both send the absent event. isPaymentMethodPresent reads back which
 * child is currently displayed.
 */
package com.payu.android.sdk.internal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenter;
import com.payu.android.sdk.internal.widget.util.ViewWithIdAnimator;
import com.payu.android.sdk.payment.event.PaymentMethodPresenceNotifier;
import com.payu.android.sdk.payment.model.PaymentMethodViewModel;
import com.payu.android.sdk.widget.R;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

public class PaymentMethodWidgetBinder implements PaymentMethodPresenter.PaymentMethodView {

    public TextView mTitleTextView;
    public ImageView mLogoImageView;
    /**
     * Lazy, so Picasso is obtained only when a logo URL is actually loaded.
     */
    public Lazy<Picasso> mPicasso;
    public ViewWithIdAnimator mViewWithIdAnimator;
    public TextView mDescriptionTextView;
    public TextView mSelectMethodTextView;
    public Translation mTranslation;
    public PaymentMethodPresenceNotifier mPaymentMethodPresenceNotifier;

    public PaymentMethodWidgetBinder(Lazy<Picasso> picasso, Translation translation,
            PaymentMethodPresenceNotifier paymentMethodPresenceNotifier) {
        this.mPicasso = picasso;
        this.mTranslation = translation;
        this.mPaymentMethodPresenceNotifier = paymentMethodPresenceNotifier;
    }

    /**
     * Throws if the container is null. A missing id leaves that field null.
     */
    public void inflateFinished(View widgetContainer) {
        Preconditions.checkNotNull(widgetContainer, "widgetContainer cannot be null");
        mViewWithIdAnimator = (ViewWithIdAnimator) widgetContainer.findViewById(R.id.payment_method_view_animator);
        mTitleTextView = (TextView) widgetContainer.findViewById(R.id.payment_method_title_text_view);
        mLogoImageView = (ImageView) widgetContainer.findViewById(R.id.payment_method_image_view);
        mDescriptionTextView = (TextView) widgetContainer.findViewById(R.id.payment_method_description_text_view);
        mSelectMethodTextView = (TextView) widgetContainer.findViewById(R.id.choose_payment_method_text_view);
    }

    /**
     * Returns false until inflateFinished has set the animator. After that, it returns true only
     * when the displayed child's id equals PRESENT's id.
     */
    public boolean isPaymentMethodPresent() {
        final Boolean isPaymentMethodPresentState;

        if (mViewWithIdAnimator != null) {
            final Boolean isPaymentMethodPresentId = mViewWithIdAnimator.getDisplayedChildView()
                    .getId() == PaymentMethodWidgetBinderState.PRESENT
                    .mChildId;
            isPaymentMethodPresentState = isPaymentMethodPresentId;
        } else {
            isPaymentMethodPresentState = false;
        }

        return isPaymentMethodPresentState;
    }

    @Override
    public void showAbsentPaymentMethod() {
        setState(PaymentMethodWidgetBinderState.EMPTY);
        mSelectMethodTextView.setText(mTranslation.translate(TranslationKey.SELECT_PAYMENT_METHOD));
        mPaymentMethodPresenceNotifier.sendAbsentPaymentMethodEvent();
    }

    @Override
    public void showPaymentMethod(PaymentMethodViewModel paymentMethodViewModel) {
        setState(PaymentMethodWidgetBinderState.PRESENT);
        bindTitle(paymentMethodViewModel);
        bindDescription(paymentMethodViewModel);
        loadVendorImageIfPresent(paymentMethodViewModel);
        mPaymentMethodPresenceNotifier.sendPresentPaymentMethodEvent();
    }

    @Override
    public void showProgress() {
        setState(PaymentMethodWidgetBinderState.LOADING);
        // Loading counts as absent for listeners of the notifier.
        mPaymentMethodPresenceNotifier.sendAbsentPaymentMethodEvent();
    }

    private void bindDescription(PaymentMethodViewModel paymentMethodViewModel) {
        String description = paymentMethodViewModel.getDescription();
        // A null or empty description hides the view; otherwise it is shown.
        mDescriptionTextView.setVisibility(Strings.isNullOrEmpty(description) ? View.GONE : View.VISIBLE);
        mDescriptionTextView.setText(description);
    }

    private void bindTitle(PaymentMethodViewModel paymentMethodViewModel) {
        mTitleTextView.setMaxLines(paymentMethodViewModel.getTitleMaxLineNumbers());
        mTitleTextView.setText(paymentMethodViewModel.getTitle());
    }

    private void loadVendorImageIfPresent(PaymentMethodViewModel paymentMethodViewModel) {
        final String logoUrl = paymentMethodViewModel.getLogoUrl();
        // With a null URL no load is started, and the image view keeps whatever it showed before.
        if (logoUrl != null) {
            mPicasso.get().load(logoUrl).into(mLogoImageView, null);
        }
    }

    private void setState(PaymentMethodWidgetBinderState widgetState) {
        mViewWithIdAnimator.setDisplayedChildId(widgetState.mChildId);
    }

    /**
     * Each constant maps one widget state to the id of the animator child that shows it.
     */
    public enum PaymentMethodWidgetBinderState {
        EMPTY(R.id.choose_payment_method_text_view),
        LOADING(R.id.payment_method_loading_progress_bar_container),
        PRESENT(R.id.payment_method_include);

        public int mChildId;

        PaymentMethodWidgetBinderState(int childId) {
            this.mChildId = childId;
        }
    }

}
