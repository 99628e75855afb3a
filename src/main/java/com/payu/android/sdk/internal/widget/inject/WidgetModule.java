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
import com.squareup.picasso.Dispatcher;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoExecutorService;
import com.squareup.picasso.Stats;
import com.squareup.picasso.UrlConnectionDownloader;
import com.squareup.picasso.Utils;

import java.io.File;

/**
 * Per-widget module. It captures the view's attributes, default style, edit mode and context at
 * construction, so one instance belongs to one widget.
 */
public class WidgetModule {
    public final AttributeSet mAttributeSet;
    public final int mDefStyleAttr;
    public final boolean mIsInEditMode;
    public final Context mContext;

    public WidgetModule(View view, AttributeSet attributeSet, int defStyle) {
        this.mAttributeSet = attributeSet;
        this.mDefStyleAttr = defStyle;
        // Edit mode is read once here; it later decides which presenter is created.
        this.mIsInEditMode = view.isInEditMode();
        this.mContext = view.getContext();
    }

    public Context provideContext() {
        return mContext;
    }

    public PaymentService providePaymentService() {
        // Each call creates a new instance; none of the providers below cache anything in the
        // module.
        return PaymentService.createInstance(mContext);
    }

    public PaymentEventBus providePaymentEventBus() {
        return new PaymentEventBus();
    }

    public BrandingColorProvider provideBrandingColorProvider() {
        return new BrandingColorProvider();
    }

    public RestEnvironment provideRestEnvironment() {
        return new ProductionRestEnvironment();
    }

    public Translation provideTranslation() {
        return TranslationFactory.getInstance();
    }

    public PaymentMethodPresenceNotifier providePaymentMethodPresenceNotifier() {
        return new PaymentMethodPresenceNotifier();
    }

    public BasePresenter<PaymentMethodPresenter.PaymentMethodView> providePaymentMethodViewBinder(PaymentMethodPresenterFactory paymentMethodPresenterFactory) {
        // The edit-mode flag captured at construction decides which presenter the factory creates.
        return paymentMethodPresenterFactory.createPaymentMethodPresenter(mIsInEditMode);
    }

    public WidgetStyledBrandViewInflater provideWidgetStyledBrandViewInflater(BrandInflaterFactory inflaterFactory) {
        // A null attribute set yields the flat inflater.
        return inflaterFactory.createBrandInflater(mAttributeSet, mDefStyleAttr);
    }

    public Picasso providePicasso() {
        // Double-checked creation: the unlocked check keeps the common path lock-free, and the
        // second check inside the lock stops two threads from each building a singleton.
        Context context = mContext;
        // Lazily builds the shared Picasso singleton
        if (Picasso.singleton == null) {
            synchronized (Picasso.class) {
                if (Picasso.singleton == null) {
                    // Reached only when the singleton is first created; a null context is rejected
                    // then.
                    if (context == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }
                    // The application context is used so the process-wide instance does not hold
                    // on to the widget's Activity.
                    Context applicationContext = context.getApplicationContext();
                    // Reading this field makes sure Utils is initialised first
                    StringBuilder keyBuilder = Utils.MAIN_THREAD_KEY_BUILDER;
                    Downloader downloader;
                    try {
                        // Prefer OkHttp when it is on the classpath
                        Class.forName("com.squareup.okhttp.OkHttpClient");
                        File cacheDir = Utils.createDefaultCacheDir(applicationContext);
                        downloader = new OkHttpDownloader(cacheDir, Utils.calculateDiskCacheSize(cacheDir));
                    } catch (ClassNotFoundException e) {
                        downloader = new UrlConnectionDownloader(applicationContext);
                    }
                    // The memory cache is sized from the application context and shared with Stats
                    // and the Dispatcher.
                    LruCache cache = new LruCache(applicationContext);
                    PicassoExecutorService service = new PicassoExecutorService();
                    Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
                    Stats stats = new Stats(cache);
                    Dispatcher dispatcher = new Dispatcher(applicationContext, service, Picasso.HANDLER, downloader, cache, stats);
                    // Assigned only after every part is built, so the outer check never sees a
                    // partly built instance.
                    Picasso.singleton = new Picasso(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                }
            }
        }
        // Once built, every module and widget gets this same process-wide instance.
        return Picasso.singleton;
    }
}
