/*
 * A FrameLayout that receives its collaborators by injection and inflates its own child layout at
 * construction. When the framework calls onFinishInflate, it binds the layout to the binder, opens
 * the payment method chooser on a click of the container, shows a translated help text that opens
 * an info dialog, and inflates a brand logo into a stub. The presenter's view is attached in
 * onAttachedToWindow and dropped in onDetachedFromWindow, so the presenter only holds a view while
 * the widget is in a window. Injection must finish before the layout and its callbacks run,
 * because they read the injected fields.
 */
package com.payu.android.sdk.payment.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.internal.widget.PaymentMethodWidgetBinder;
import com.payu.android.sdk.internal.widget.brand.WidgetStyledBrandViewInflater;
import com.payu.android.sdk.internal.widget.inject.DaggerWidgetComponent;
import com.payu.android.sdk.internal.widget.inject.WidgetModule;
import com.payu.android.sdk.internal.widget.presenter.BasePresenter;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenter;
import com.payu.android.sdk.payment.PaymentService;
import com.payu.android.sdk.widget.R;

/**
 * The public fields are assigned directly by PaymentMethodWidget_MembersInjector, so they stay
 * null until init has run the injection.
 */
public class PaymentMethodWidget extends FrameLayout {

    public PaymentMethodWidgetBinder mPaymentMethodWidgetBinder;

    public Translation mTranslation;

    public Context mContext;

    public WidgetStyledBrandViewInflater mWidgetStyledBrandViewInflater;

    public BasePresenter<PaymentMethodPresenter.PaymentMethodView> mPaymentMethodPresenter;

    public AlertDialog mAlertDialog;

    /**
     * The one-argument form calls super itself rather than chaining, so init gets null attrs and a
     * default style of 0.
     */
    public PaymentMethodWidget(Context context) {
        super(context);
        init(context, null, 0);
    }


    public PaymentMethodWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentMethodWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * Injection runs before inflating, so the translation, binder, inflater and presenter exist
     * before any code that reads them. The WidgetModule gets this widget, its attrs and its style.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        DaggerWidgetComponent.builder()
                             .widgetModule(new WidgetModule(this, attrs, defStyleAttr))
                             .build()
                             .inject(this);

        // Adds the children of widget_layout under this widget, which is the parent.
        inflate(context, R.layout.widget_layout, this);
    }

    /**
     * Delegates to the binder, so the result depends on the binder's own state.
     */
    public boolean isPaymentMethodPresent() {
        return mPaymentMethodWidgetBinder.isPaymentMethodPresent();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The binder is handed over as the presenter's view, not the widget itself.
        mPaymentMethodPresenter.takeView(mPaymentMethodWidgetBinder);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // An open dialog is dismissed on detach so it does not stay on screen after the widget
        // leaves its window.
        if (isDialogShown()) {
            mAlertDialog.dismiss();
        }
        mPaymentMethodPresenter.dropView();
    }

    /**
     * The null check is needed because mAlertDialog is only created on the first click of the help
     * text.
     */
    private boolean isDialogShown() {
        return (mAlertDialog != null) && mAlertDialog.isShowing();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The binder gets the inflated widget first. The steps after it look up children by id, so
        // they need the layout already in place.
        mPaymentMethodWidgetBinder.inflateFinished(this);
        setupMethodChooserOnClickListener();
        setupPaymentInformation();
        setupBrandingTheme((ViewStub) findViewById(R.id.brand_logo_view_stub));

    }

    private void setupBrandingTheme(ViewStub brandLogoViewStub) {
        mWidgetStyledBrandViewInflater.inflateBrandLayout(brandLogoViewStub);
    }

    private void setupMethodChooserOnClickListener() {
        findViewById(R.id.payment_widget_clickable_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click creates a new PaymentService for the current context.
                PaymentService.createInstance(getContext()).startPaymentMethodChooser();
            }
        });
    }

    private void setupPaymentInformation() {
        TextView paymentInformationTextView = (TextView) findViewById(R.id.payment_additional_information);
        // The translated text is parsed as HTML, so links in it are rendered, and their colour
        // comes from branding_dark.
        paymentInformationTextView.setText(Html.fromHtml(mTranslation.translate(TranslationKey.SUPPORT_PAYMENT_INFORMATION)));
        paymentInformationTextView.setLinkTextColor(getColor(mContext, R.color.branding_dark));
        paymentInformationTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    /**
     * API 23 added the theme-aware getColor overload. Older devices use the deprecated
     * one-argument form, and the annotations silence the warnings for that branch.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private int getColor(Context context, int color_id) {
        if (Build.VERSION.SDK_INT >= 23) {
        return context.getResources().getColor(color_id, context.getTheme());
        } else {
            return context.getResources().getColor(color_id);
        }
    }

    /**
     * Each click builds a new dialog and replaces mAlertDialog, so the detach handler only sees
     * the most recent one.
     */
    private void showDialog() {
        mAlertDialog = new AlertDialog.Builder(mContext).setTitle(mTranslation.translate(TranslationKey.SUPPORT_PAYMENT_DIALOG_TITLE))
                                                        .setMessage(mTranslation.translate(TranslationKey.SUPPORT_PAYMENT_DIALOG_CONTENT))
                                                        .setPositiveButton(mTranslation
                                                                                   .translate(TranslationKey.OK),
                                                                           new DialogInterface.OnClickListener() {
                                                                               @Override
                                                                               public void onClick(
                                                                                       DialogInterface dialog,
                                                                                       int which) {
                                                                                   // Same guard as on detach: dismiss only while this
                                                                                   // dialog is showing.
                                                                                   if (isDialogShown()) {
                                                                                       mAlertDialog.dismiss();
                                                                                   }
                                                                               }
                                                                           })
                                                        .create();
        mAlertDialog.show();
    }

}
