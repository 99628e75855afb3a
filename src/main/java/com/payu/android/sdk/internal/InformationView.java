/*
 * A screen showing a logo, publisher details, the app version and three tappable rows: licences,
 * send opinion and customer service. The constructor only stores its collaborators, and
 * onCreateView builds the whole tree inside a scroll view. After the tree is attached, the rows
 * are looked up by fixed ids and given behaviour. The support rows are hidden when their
 * translated contact value is blank. Otherwise they open a dialer or an email app, with a
 * translated toast if no app can handle the request. The licences row opens a dialog listing
 * bundled libraries.
 */
package com.payu.android.sdk.internal;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.internal.widget.license.model.Notice;
import com.payu.android.sdk.internal.widget.license.model.Notices;
import com.squareup.picasso.Picasso;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;

public final class InformationView extends ScreenView {

    /**
     * Assigned to rows during onCreateView and looked up later with findViewById, so each must be
     * unique within this view's tree.
     */
    private static final int VIEW_ID_APPLICATION_VERSION_VALUE = 0xF00040;
    private static final int VIEW_ID_CUSTOMER_SERVICE = 0xF00041;
    private static final int VIEW_ID_SEND_OPINION = 0xF00042;
    private static final int VIEW_ID_LICENSES = 0xF00043;

    public final Translation translation;
    public final EnvironmentRestClient restClient;
    public final Picasso picasso;

    /**
     * Supplies the phone number, address and subject put into the intents. Whether each row is
     * shown is decided separately, from the translation keys.
     */
    public final SupportContact supportContact;
    public final ActionHandler actionHandler;

    /**
     * No views are created here; the layout is built only when onCreateView runs.
     */
    public InformationView(Context context, EnvironmentRestClient realRestClient, Picasso picasso, SupportContact supportContact, ActionHandler actionHandler) {
        super(context);
        translation = TranslationFactory.getInstance();    
        this.picasso = picasso;
        this.restClient = realRestClient;
        this.supportContact = supportContact;
        this.actionHandler = actionHandler;
    }

    /**
     * Reads the theme's list selector from listViewStyle, so a row gets the same pressed and
     * focused highlight as a list item. The TypedArray must be recycled after use. If the
     * attribute is missing, the id is 0 and setBackgroundResource(0) clears the background.
     * Setting the padding replaces any earlier padding and keeps only a left inset.
     */
    private void applyListItemStyle(View view) {
        TypedArray listSelector = view.getContext()
                .obtainStyledAttributes(null, new int[] { android.R.attr.listSelector }, android.R.attr.listViewStyle, 0);
        int drawableId = listSelector.getResourceId(0, 0);
        listSelector.recycle();
        view.setBackgroundResource(drawableId);
        view.setPadding(DimenSpec.MARGIN_MEDIUM.getPx(getContext()), 0, 0, 0);
    }

    @Override
    public final Optional<String> getTitle() {
        // fromNullable turns a null translation into an absent title instead of a present null.
        return Optional.fromNullable(translation.translate(TranslationKey.INFORMATIONS));
    }

    @Override
    public final void onCreateView() {
        setBackgroundColor(0xFFF7F7F7);

        ImageView payuLogoImage = new ImageView(getContext());
        payuLogoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Although named for the logo, this horizontal padding applies to the whole screen.
        final int PAYU_LOGO_PADDING = DimenSpec.MARGIN_BIG.getPx(getContext());
        setPadding(PAYU_LOGO_PADDING, 0, PAYU_LOGO_PADDING, 0);

        RelativeLayout container = new RelativeLayout(getContext());
        // Each element is stacked below the previous one with a BELOW rule, and thin coloured
        // views act as separators. The version value row has no text here; it is found by id and
        // filled after the tree is attached. The three action rows use the edit-text height with
        // vertical centering, which gives them a fixed, tappable height.
        new RelativeLayoutBuilder(getContext(), container)
                .wrapView(payuLogoImage, MATCH_PARENT, DimenSpec.PAYU_LOGO_HEIGHT.getPx(getContext()))
                .addRule(RelativeLayout.CENTER_HORIZONTAL)
                .setTopMargin(DimenSpec.MARGIN_XXBIG)
                .build()
                .newTextView(MATCH_PARENT, WRAP_CONTENT)
                .alignToView(RelativeLayout.BELOW)
                .setTopMargin(DimenSpec.MARGIN_XXBIG)
                .setLeftMargin(DimenSpec.MARGIN_MEDIUM)
                .setText(translation.translate(TranslationKey.PUBLISHER))
                .setTextColor(0xFF94969B)
                .build()
                .newTextView(MATCH_PARENT, WRAP_CONTENT)
                .alignToView(RelativeLayout.BELOW)
                .setLeftMargin(DimenSpec.MARGIN_MEDIUM)
                .setText(translation.translate(TranslationKey.PAYU_COMPANY_NAME))
                .setTextColor(0xCC000000)
                .build()
                .newView(MATCH_PARENT, DimenSpec.THIN_SEPARATOR_HEIGHT.getPx(getContext()))
                .setTopMargin(DimenSpec.MARGIN_MEDIUM)
                .setBottomMargin(DimenSpec.MARGIN_MEDIUM)
                .setBackgroundColor(0xFFD4D4D4)
                .alignToView(RelativeLayout.BELOW)
                .build()
                .newTextView(MATCH_PARENT, WRAP_CONTENT)
                .alignToView(RelativeLayout.BELOW)
                .setLeftMargin(DimenSpec.MARGIN_MEDIUM)
                .setText(translation.translate(TranslationKey.APPLICATION_VERSION))
                .setTextColor(0xFF94969B)
                .build()
                .newTextView(MATCH_PARENT, WRAP_CONTENT).alignToView(RelativeLayout.BELOW)
                .setViewId(VIEW_ID_APPLICATION_VERSION_VALUE)
                .setLeftMargin(DimenSpec.MARGIN_MEDIUM)
                .setTextColor(0xCC000000)
                .build()
                .newView(MATCH_PARENT, DimenSpec.THIN_SEPARATOR_HEIGHT.getPx(getContext()))
                .setTopMargin(DimenSpec.MARGIN_MEDIUM)
                .setBackgroundColor(0xFFD4D4D4)
                .alignToView(RelativeLayout.BELOW)
                .build()
                .newTextView(MATCH_PARENT, DimenSpec.EDIT_TEXT_HEIGHT.getPx(getContext()))
                .setGravity(Gravity.CENTER_VERTICAL)
                .alignToView(RelativeLayout.BELOW)
                .setText(translation.translate(TranslationKey.LICENSES))
                .setViewId(VIEW_ID_LICENSES)
                .setTextColor(0xCC000000)
                .build()
                .newView(MATCH_PARENT, DimenSpec.THIN_SEPARATOR_HEIGHT.getPx(getContext()))
                .setBackgroundColor(0xFFD4D4D4)
                .alignToView(RelativeLayout.BELOW)
                .build()
                .newTextView(MATCH_PARENT, DimenSpec.EDIT_TEXT_HEIGHT.getPx(getContext()))
                .setGravity(Gravity.CENTER_VERTICAL)
                .alignToView(RelativeLayout.BELOW)
                .setText(translation.translate(TranslationKey.SEND_OPINION))
                .setViewId(VIEW_ID_SEND_OPINION)
                .setTextColor(0xCC000000)
                .build()
                .newView(MATCH_PARENT, DimenSpec.THIN_SEPARATOR_HEIGHT.getPx(getContext()))
                .setBackgroundColor(0xFFD4D4D4)
                .alignToView(RelativeLayout.BELOW)
                .build()
                .newTextView(MATCH_PARENT, DimenSpec.EDIT_TEXT_HEIGHT.getPx(getContext()))
                .setGravity(Gravity.CENTER_VERTICAL)
                .alignToView(RelativeLayout.BELOW)
                .setText(translation.translate(TranslationKey.CUSTOMER_SERVICE))
                .setViewId(VIEW_ID_CUSTOMER_SERVICE)
                .setTextColor(0xCC000000)
                .build()
                .newView(MATCH_PARENT, DimenSpec.THIN_SEPARATOR_HEIGHT.getPx(getContext()))
                .setBackgroundColor(0xFFD4D4D4)
                .alignToView(RelativeLayout.BELOW)
                .build();

        // The container must be inside this view before any findViewById call, because
        // findViewById only searches this view's own descendants. The version text set right after
        // and both init methods depend on that.
        addView(new ContentScrollView(getContext(), container));
        // Asynchronous; the logo stays blank until Picasso finishes the download.
        picasso.load(restClient.getAssetUrl(AssetPath.PAYU_LOGO.getPath())).into(payuLogoImage);
        ((TextView) findViewById(VIEW_ID_APPLICATION_VERSION_VALUE)).setText("1.8.3");

        // Both init methods look rows up by id, so they have to run after the tree is attached
        // above.
        initSupportArea();
        initSettingsArea();
    }

    private void initSupportArea() {
        View customerServiceView = findViewById(VIEW_ID_CUSTOMER_SERVICE);

        // GONE removes the row from layout entirely, not just from sight, when no support phone
        // number is translated.
        if (isTranslationEmpty(TranslationKey.SUPPORT_PHONE_NUMBER)) {
            customerServiceView.setVisibility(GONE);
        } else {
            applyListItemStyle(customerServiceView);
            customerServiceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + supportContact.phoneNumber));
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(getContext(), translation.translate(TranslationKey.SUPPORT_CALLING_NOT_SUPPORTED), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        View sendOpinionView = findViewById(VIEW_ID_SEND_OPINION);

        // Same rule as the phone row: a blank or whitespace-only translated email hides the row.
        if (isTranslationEmpty(TranslationKey.SUPPORT_EMAIL)) {
            sendOpinionView.setVisibility(GONE);
        } else {
            applyListItemStyle(sendOpinionView);
            sendOpinionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setData(Uri.parse("mailto:" + supportContact.email));
                        // EXTRA_EMAIL expects a String array, so the single address is wrapped in
                        // one.
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { supportContact.email });
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, supportContact.emailSubject);
                        emailIntent.setType("message/rfc822");
                        getContext().startActivity(emailIntent);
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(getContext(), translation.translate(TranslationKey.SUPPORT_WEB_NOT_SUPPORTED), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Trims first, so a translation of only spaces counts as empty. translate must not return
     * null, or trim throws NullPointerException.
     */
    private boolean isTranslationEmpty(TranslationKey key) {
        return translation.translate(key).trim().isEmpty();
    }

    /**
     * Unlike the support rows, the licences row is always shown and styled as a list item.
     */
    private void initSettingsArea() {
        View licenses = findViewById(VIEW_ID_LICENSES);
        applyListItemStyle(licenses);
        licenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLicensesDialog();
            }
        });
    }

    // Builds the open source notices and shows them in a web view dialog.
    private void showLicensesDialog() {
        LicensesDialog.Builder dialogBuilder = new LicensesDialog.Builder(getContext());
        Notices notices = new Notices();
        notices.addNotice(new Notice("Android Support v4", "http://developer.google.com", "The Android Open Source Project",
                new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Google Gson", "https://code.google.com/p/google-gson/", "Google", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Google Guava", "https://code.google.com/p/guava-libraries/", "Google", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Picasso", "https://github.com/square/picasso", "Square", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Retrofit", "https://github.com/square/retrofit/", "Square", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Retrofit Mock", "https://github.com/square/retrofit/", "Square", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("JetBrains Annotations", "http://www.jetbrains.org/", "JetBrains", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Greenrobot Eventbus", "https://github.com/greenrobot/EventBus", "Greenrobot", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Swipe Undo", "https://johndoe.example/ListViewAnimations", "John Doe", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Dagger 2", "https://github.com/google/dagger", "Google", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("com.payu.android.sdk.shade.javax.inject", "http://code.google.com/p/atinject/",
                "Community", new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("OkHttp", "https://github.com/square/okhttp", "Square", new ApacheSoftwareLicense20()));
        // The licences dialog library builds the notices page (its own licence included) and shows
        // it in a web view dialog; it takes the notices as its own model.
        de.psdev.licensesdialog.model.Notices dialogNotices = new de.psdev.licensesdialog.model.Notices();
        // Copies each notice field by field into the dialog library's model: title, url,
        // description and license.
        for (Notice notice : notices.notices) {
            dialogNotices.addNotice(new de.psdev.licensesdialog.model.Notice(notice.title, notice.url, notice.description, notice.license));
        }
        // A new dialog is built and shown on every tap of the licences row.
        dialogBuilder.setNotices(dialogNotices).setIncludeOwnLicense(true).build().show();
    }

}
