/*
 * Supplies the dependencies for one payment method widget, capturing the view's attribute set,
 * default style, edit mode flag and context when it is constructed. DaggerWidgetComponent calls
 * these provide methods either through provider objects or directly. The attribute set and default
 * style feed the brand inflater choice, the edit mode flag feeds the presenter choice, and the
 * context backs the payment service, Picasso and the theme lookup.
 */
package com.payu.android.sdk.internal.widget.inject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.payu.android.sdk.internal.rest.environment.ProductionRestEnvironment;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.widget.brand.BrandInflaterFactory;
import com.payu.android.sdk.internal.widget.brand.WidgetStyledBrandViewInflater;
import com.payu.android.sdk.internal.widget.presenter.BasePresenter;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenter;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenterFactory;
import com.payu.android.sdk.payment.PaymentEventBus;
import com.payu.android.sdk.payment.PaymentService;
import com.payu.android.sdk.payment.configuration.BrandingColorProvider;
import com.payu.android.sdk.payment.event.PaymentMethodPresenceNotifier;
import com.squareup.picasso.Picasso;


public class WidgetModule {
    public final AttributeSet mAttributeSet;
    public final int mDefStyleAttr;
    public final boolean mIsInEditMode;
    public final Context mContext;

    public WidgetModule(View view, AttributeSet attributeSet, int defStyle) {
        this.mAttributeSet = attributeSet;
        this.mDefStyleAttr = defStyle;
        // Edit mode and context are read once here, so the module reflects the view as it was at
        // construction.
        this.mIsInEditMode = view.isInEditMode();
        this.mContext = view.getContext();
    }

    public Context provideContext() {
        return mContext;
    }

    public PaymentService providePaymentService() {
        // Built from the view's context, so it is tied to whatever context the widget was created
        // with.
        return PaymentService.createInstance(mContext);
    }

    public PaymentEventBus providePaymentEventBus() {
        return new PaymentEventBus();
    }

    public BrandingColorProvider provideBrandingColorProvider() {
        return new BrandingColorProvider();
    }

    public RestEnvironment provideRestEnvironment() {
        // Always the production environment, so every static content URL uses its base URL.
        return new ProductionRestEnvironment();
    }

    public Translation provideTranslation() {
        return TranslationFactory.getInstance();
    }

    public PaymentMethodPresenceNotifier providePaymentMethodPresenceNotifier() {
        return new PaymentMethodPresenceNotifier();
    }

    public BasePresenter<PaymentMethodPresenter.PaymentMethodView> providePaymentMethodViewBinder(PaymentMethodPresenterFactory paymentMethodPresenterFactory) {
        // The captured edit mode flag decides which presenter the factory returns.
        return paymentMethodPresenterFactory.createPaymentMethodPresenter(mIsInEditMode);
    }

    public WidgetStyledBrandViewInflater provideWidgetStyledBrandViewInflater(BrandInflaterFactory inflaterFactory) {
        // Passes the stored attributes; a widget built without an AttributeSet gets the flat
        // inflater.
        return inflaterFactory.createBrandInflater(mAttributeSet, mDefStyleAttr);
    }

    public Picasso providePicasso() {
        Context context = mContext;
        // mContext comes from view.getContext() at construction, so this throws only if the view
        // had no context.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // Picasso.with lazily builds the process-wide singleton from the application context
        // (OkHttp downloader when it is on the class path, else UrlConnection; an LRU memory
        // cache), so every module and widget gets the same instance.
        return Picasso.with(context);
    }
}
