/*
 * Builds a card entry form in code: a card number field, a row with the expiry and CVV fields, a
 * button row, a compliance text with links, and a bottom block with the vendor logo and a buyer
 * protection view. The constructor chooses the button row: when isFirstRepeatPayment is true it
 * shows a "use" button beside a "save and use" button, otherwise only the "save and use" button.
 * Each button validates the form with isFormValid and then passes the card number, expiry and CVV
 * to the registered NewCardRequestListener, with a flag saying whether to save the card. Focusing
 * or tapping the expiry field posts a ShowExpirationDialogEvent on the event bus, and the chosen
 * date comes back through onExpirationSet. Issuer changes reported by the card number view are
 * forwarded to the CVV view.
 */
package com.payu.android.sdk.internal;

import com.google.common.base.Preconditions;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.configuration.EnvironmentClassPathScanner;
import com.payu.android.sdk.internal.configuration.RestEnvironmentResolver;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.internal.view.card.CardCvvView;
import com.payu.android.sdk.payment.ui.ShowExpirationDialogEvent;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CardFormView extends RelativeLayout implements ExpirationDialog.ExpirationDialogListener {

    /**
     * Shared translation source for every button label and compliance text set below.
     */
    public final Translation translation = TranslationFactory.getInstance();

    public Picasso picasso;

    public CardFormViews formViews;

    /**
     * Field initializers such as cardIssuerListener and the click listeners run before this body,
     * so they are already non-null when the constructor wires them up.
     */
    public CardFormView(Context context, CardFormViews formViews, Picasso picasso, DrawableFactory settings, boolean isFirstRepeatPayment, boolean isCardScanningEnabled) {
        super(context);
        Preconditions.checkNotNull(formViews);
        this.picasso = picasso;
        this.formViews = formViews;
        this.settings = settings;
        setBackgroundColor(0xFFF7F7F7);
        RestEnvironment restEnv = getCurrentRestEnvironment();
        EnvironmentRestClient restClient = new EnvironmentRestClient(restEnv);
        // The expiry and CVV ids are assigned before createButtonRow adds these views to the row.
        formViews.expiryDateView.setId(15728658);
        formViews.cvvView.setId(15728660);
        // Both branches lay out the same rows in the same order and differ only in the button row:
        // two buttons in the first branch, only the save-and-use button in the other.
        if (isFirstRepeatPayment) {
            RelativeLayoutBuilder builder = createLayoutBuilder(context);
            layoutCardFields(builder, formViews);
            layoutExpiryAndCvvRow(builder, context, formViews);
            layoutWithSaveCardButton(builder, context, formViews);
            layoutComplianceText(builder, context, isCardScanningEnabled);
            layoutVendorsImage(builder, restClient);
        } else {
            RelativeLayoutBuilder builder = createLayoutBuilder(context);
            layoutCardFields(builder, formViews);
            layoutExpiryAndCvvRow(builder, context, formViews);
            View extraView = getConfiguredSaveCardButton();
            layoutWithExtraButton(builder, context, formViews, extraView);
            layoutComplianceText(builder, context, isCardScanningEnabled);
            layoutVendorsImage(builder, restClient);
        }
        formViews.cardNumberView.setOnCardIssuerChangedListener(cardIssuerListener);
        // Links focus-down navigation across the views with these ids; each id must belong to a
        // view already added by the layout calls above, or findViewById returns null and this line
        // throws.
        this.findViewById(983041).setNextFocusDownId(983043);
        this.findViewById(983043).setNextFocusDownId(983044);
        this.findViewById(983044).setNextFocusDownId(983042);
        // The dialog is requested both on gaining focus and on click, so a tap still opens it
        // while the field already holds focus.
        formViews.expiryDateView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showExpirationDialog();
                }
            }
        });
        formViews.expiryDateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showExpirationDialog();
            }
        });
    }

    /**
     * Keeps the CVV view's issuer current, so isFormValid can pick the matching CVV validator from
     * CardValidatorRegistry.
     */
    public CardNumberWatcher.CardIssuerListener cardIssuerListener = new CardNumberWatcher.CardIssuerListener() {

        @Override
        public void onCardIssuerChanged(PaymentMethodIcon paymentMethodIcon) {
            formViews.cvvView.setCardIssuer(paymentMethodIcon);
        }
    };

    /**
     * Stays empty until setOnNewCardRequestListener is called; until then a confirmed form is
     * validated but nothing is sent.
     */
    public Optional<NewCardRequestListener> newCardRequestListener = Optional.empty();

    public final DrawableFactory settings;

    /**
     * Bound to the save-and-use button by getConfiguredSaveCardButton; submits with saveCard true,
     * and only if the form passes validation.
     */
    public View.OnClickListener saveCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFormValid()) {
                submitNewCard(true);
            }
        }
    };

    /**
     * Bound to the use button in layoutWithSaveCardButton; same as the save listener except that
     * saveCard is false.
     */
    public View.OnClickListener useCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFormValid()) {
                submitNewCard(false);
            }
        }
    };

    /**
     * Reads the current field values at submit time and always passes null as the extra argument.
     */
    private void submitNewCard(boolean saveCard) {
        if (this.newCardRequestListener.isPresent()) {
            newCardRequestListener.get().onNewCardRequest(formViews.cardNumberView.getCardNumber(),
                    formViews.expiryDateView.getValidToMonth(),
                    formViews.expiryDateView.getValidToYear(),
                    formViews.cvvView.getCvv(), null, saveCard);
        }
    }

    /**
     * Splits the row into two equal halves: each child has weight 1, and the inner margins leave a
     * gap of twice MARGIN_MEDIUM between them. Used both for the expiry and CVV row and for the
     * use and save button row.
     */
    private View createButtonRow(Context context, View extraButton, View confirmButton) {
        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setGravity(Gravity.CENTER);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.addView(extraButton, createButtonParams(0, DimenSpec.MARGIN_MEDIUM.getPx(context)));
        rowLayout.addView(confirmButton, createButtonParams(DimenSpec.MARGIN_MEDIUM.getPx(context), 0));
        return rowLayout;
    }

    /**
     * Width MATCH_PARENT with weight 1 lets the LinearLayout share the free width evenly between
     * children built with these params.
     */
    public static LinearLayout.LayoutParams createButtonParams(int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.rightMargin = rightMargin;
        layoutParams.leftMargin = leftMargin;
        return layoutParams;
    }

    private RelativeLayoutBuilder createLayoutBuilder(Context context) {
        return new RelativeLayoutBuilder(context, this);
    }

    /**
     * The card number view is the top row and gets a fixed id so rows added later can be placed
     * relative to it.
     */
    public static void layoutCardFields(RelativeLayoutBuilder builder, CardFormViews formViews) {
        builder.wrapView(formViews.cardNumberView, MATCH_PARENT, WRAP_CONTENT)
                .setTopMargin(DimenSpec.MARGIN_BIG)
                .setViewId(15728659)
                .setTopMargin(DimenSpec.MARGIN_BIG)
                .setLeftMargin(DimenSpec.MARGIN_BIG)
                .setRightMargin(DimenSpec.MARGIN_BIG)
                .build();
    }

    private void layoutExpiryAndCvvRow(RelativeLayoutBuilder builder, Context context, CardFormViews formViews) {
        builder.wrapView(createButtonRow(context, formViews.expiryDateView, formViews.cvvView), MATCH_PARENT, WRAP_CONTENT)
                .alignToView(RelativeLayout.BELOW)
                .setTopMargin(DimenSpec.MARGIN_BIG)
                .setLeftMargin(DimenSpec.MARGIN_BIG)
                .setRightMargin(DimenSpec.MARGIN_BIG)
                .setBottomMargin(DimenSpec.MARGIN_MEDIUM)
                .build();
    }

    /**
     * Styles the confirm button as the "use" button and pairs it with the save-and-use button in
     * one two-column row.
     */
    private void layoutWithSaveCardButton(RelativeLayoutBuilder builder, Context context, CardFormViews formViews) {
        Button button = formViews.confirmButton;
        button.setId(983045);
        button.setText(translation.translate(TranslationKey.USE));
        int padding = DimenSpec.USE_BUTTON_PADDING.getPx(context);
        button.setOnClickListener(useCardClickListener);
        ViewBackgrounds.setBackgroundChecked(button, DrawableFactory.buildButtonDrawable(getContext()));
        button.setTextColor(0xFF777777);
        button.setTypeface(null, Typeface.BOLD);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, DimenSpec.EDIT_TEXT_FONT_SIZE.get());
        String useText = translation.translate(TranslationKey.USE);
        // Padding is applied only when the measured label plus twice the padding is narrower than
        // the button's current width.
        boolean isMoreSpaceNeeded = button.getPaint().measureText(useText) + 2 * padding < button.getWidth();
        if (isMoreSpaceNeeded) {
            button.setPadding(padding, 0, padding, 0);
        }
        builder.wrapView(createButtonRow(context, button, getConfiguredSaveCardButton()), MATCH_PARENT, WRAP_CONTENT)
                .alignToView(RelativeLayout.BELOW)
                .setTopMargin(DimenSpec.MARGIN_XBIG)
                .setLeftMargin(DimenSpec.MARGIN_BIG)
                .setRightMargin(DimenSpec.MARGIN_BIG)
                .setBottomMargin(DimenSpec.MARGIN_MEDIUM)
                .build();
    }

    /**
     * Lays out a single button in its own row, with only a left margin of MARGIN_MEDIUM.
     */
    private void layoutWithExtraButton(RelativeLayoutBuilder builder, Context context, CardFormViews formViews, View extraView) {
        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setGravity(Gravity.CENTER);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.addView(extraView, createButtonParams(DimenSpec.MARGIN_MEDIUM.getPx(context), 0));
        builder.wrapView(rowLayout, MATCH_PARENT, WRAP_CONTENT)
                .alignToView(RelativeLayout.BELOW)
                .setTopMargin(DimenSpec.MARGIN_XBIG)
                .setLeftMargin(DimenSpec.MARGIN_BIG)
                .setRightMargin(DimenSpec.MARGIN_BIG)
                .setBottomMargin(DimenSpec.MARGIN_MEDIUM)
                .build();
    }

    /**
     * Reuses the cancelButton view from formViews as the save-and-use button, giving it its id,
     * label, click listener and ButtonStyle. It is called once per construction, from whichever
     * branch builds the button row.
     */
    private View getConfiguredSaveCardButton() {
        Button button = formViews.cancelButton;
        button.setId(983046);
        button.setText(translation.translate(TranslationKey.SAVE_AND_USE));
        button.setOnClickListener(saveCardClickListener);
        ButtonStyle buttonStyle = new ButtonStyle(settings);
        buttonStyle.apply(button);
        return button;
    }

    /**
     * Resolves the REST environment from the environment name held by
     * ConfigurationDataProviderHolder, using a resolver built on a scan of the application info.
     * The result feeds the EnvironmentRestClient that builds the logo and buyer protection image
     * URLs.
     */
    private RestEnvironment getCurrentRestEnvironment() {
        EnvironmentClassPathScanner classPathScanner =
                new EnvironmentClassPathScanner(getContext().getApplicationInfo());
        RestEnvironmentResolver resourceResolver = new RestEnvironmentResolver(classPathScanner);

        return resourceResolver.get(ConfigurationDataProviderHolder.getInstance(getContext()).getEnvironment());

    }

    /**
     * When card scanning is enabled the custom compliance text is used, otherwise the default one.
     * The text is parsed as HTML, and LinkMovementMethod makes its links clickable.
     */
    private void layoutComplianceText(RelativeLayoutBuilder builder, Context context, boolean isCardScanningEnabled) {
        String text = isCardScanningEnabled ? getCustomComplianceText() : getDefaultComplianceText();

        TextView textView = formViews.titleView;
        textView.setId(15728661);
        textView.setText(Html.fromHtml(text));
        textView.setLinkTextColor(0xFF85B213);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DimenSpec.SMALL_TEXT_SIZE.get());
        int padding = DimenSpec.MARGIN_SMALL.getPx(context);
        textView.setPadding(padding, 0, padding, 0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        builder.wrapView(textView, WRAP_CONTENT, WRAP_CONTENT)
                .alignToView(RelativeLayout.BELOW)
                .setTopMargin(DimenSpec.MARGIN_XBIG)
                .setBottomMargin(DimenSpec.MARGIN_BIG)
                .setLeftMargin(DimenSpec.MARGIN_BIG)
                .setRightMargin(DimenSpec.MARGIN_BIG)
                .build();
    }

    private String getCustomComplianceText() {
        return translation.translate(TranslationKey.CUSTOM_COMPLIANCE_TEXT);
    }

    private String getDefaultComplianceText() {
        return translation.translate(TranslationKey.COMPLIANCE_TEXT);
    }

    /**
     * Stacks the vendor logo above a BuyerProtectionView in a vertical layout pinned to the
     * parent's bottom-left. Picasso fills the logo asynchronously from the URL of the
     * VENDORS_IMAGE asset, and the logo gets a generated id.
     */
    private void layoutVendorsImage(RelativeLayoutBuilder builder, EnvironmentRestClient restResourceResolver) {
        ImageView imageView = formViews.logoView;
        imageView.setId(IdGenerator.getInstance().nextId());
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        linearLayout.addView(imageView, WRAP_CONTENT, WRAP_CONTENT);
        linearLayout.addView(new BuyerProtectionView(getContext(), picasso, restResourceResolver));
        String logoUrl = restResourceResolver.getUrl(Asset.VENDORS_IMAGE.getPath());
        picasso.load(logoUrl).into(imageView);
        imageView.setAdjustViewBounds(true);
        builder.wrapView(linearLayout, MATCH_PARENT, WRAP_CONTENT)
                .setTopMargin(DimenSpec.MARGIN_BIG)
                .alignToView(RelativeLayout.BELOW)
                .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                .addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                .build();
    }

    /**
     * Listener for card request. Called when the user confirms the card form.
     */
    public interface NewCardRequestListener {

        /**
         * Called when the user confirms the card form.
         *
         * @param number     card number
         * @param expMonth   expiration month
         * @param expYear    expiration year
         * @param cvv        card security code (CVV)
         * @param extra      additional card property
         * @param saveOnUser whether the card should be saved
         */
        void onNewCardRequest(String number, String expMonth, String expYear, String cvv, String extra, boolean saveOnUser);
    }

    /**
     * Writes the dialog's choice back as plain numbers, so month 3 becomes "3", and clears the
     * expiry error shown by an earlier failed validation.
     */
    @Override
    public void onExpirationSet(int month, int year) {
        formViews.expiryDateView.monthEditText.setText(String.valueOf(month));
        formViews.expiryDateView.yearEditText.setText(String.valueOf(year));
        formViews.expiryDateView.setErrorState(false);
    }

    /**
     * Sets listener for card request.
     *
     * @param listener listener to set
     */
    public void setOnNewCardRequestListener(NewCardRequestListener listener) {
        // Replaces any listener set before; only one listener receives requests.
        this.newCardRequestListener = Optional.of(listener);
    }

    /**
     * Checks the fields in order: card number, then expiry, then CVV. A failure stops the later
     * checks, so the expiry error state is updated only once the card number passes. Returns true
     * only when all three pass.
     */
    private boolean isFormValid() {
        if (formViews.cardNumberView.cardNumberEditText.validate()) {
            String enteredMonth = formViews.expiryDateView.monthEditText.getText().toString();
            // Copies the typed month and year into the expiry view's expiryDate before reading
            // them back for the check.
            formViews.expiryDateView.expiryDate.year = formViews.expiryDateView.yearEditText.getText().toString();
            formViews.expiryDateView.expiryDate.month = enteredMonth;
            String month = formViews.expiryDateView.expiryDate.month;
            String year = formViews.expiryDateView.expiryDate.year;
            Preconditions.checkNotNull(month, "Month is not set");
            Preconditions.checkNotNull(year, "Year is not set");
            boolean isExpirationValid = false;
            if (!ValueFormatters.isEmpty(month) && !ValueFormatters.isEmpty(year)) {
                Calendar calendar = new GregorianCalendar();
                int expiryYear = CalendarUtils.parseIntOrZero(year);
                // Calendar months count from zero, so a typed "03" becomes 2 before it is
                // range-checked and set.
                int expiryMonth = CalendarUtils.parseIntOrZero(month) - 1;
                Optional<Calendar> expiry;
                // If the month or the year is out of the calendar's range, no expiry date is built
                // and the expiration stays invalid.
                if (!(CalendarUtils.isWithinRange(calendar, expiryMonth, Calendar.MONTH)
                        && CalendarUtils.isWithinRange(calendar, expiryYear, Calendar.YEAR))) {
                    expiry = Optional.empty();
                } else {
                    // Clearing removes the current time before month and year are set; the
                    // remaining fields are then pushed to their maximum so the card stays valid
                    // through its last month.
                    calendar.clear();
                    calendar.set(Calendar.MONTH, expiryMonth);
                    calendar.set(Calendar.YEAR, expiryYear);
                    CalendarUtils.setToMaximum(calendar, Calendar.MILLISECOND);
                    CalendarUtils.setToMaximum(calendar, Calendar.SECOND);
                    CalendarUtils.setToMaximum(calendar, Calendar.MINUTE);
                    CalendarUtils.setToMaximum(calendar, Calendar.HOUR_OF_DAY);
                    CalendarUtils.setToMaximum(calendar, Calendar.DAY_OF_MONTH);
                    expiry = Optional.ofNullable(calendar);
                }
                if (expiry.isPresent()) {
                    Calendar expiryDate = expiry.get();
                    Calendar now = DateProvider.now();
                    // the card must not be expired and must expire within 20 years
                    isExpirationValid = now.before(expiryDate) && now.get(Calendar.YEAR) + 20 >= expiryDate.get(Calendar.YEAR);
                }
            }
            // Sets the error state whether the check passed or failed, so an earlier error is
            // cleared once the date is fixed.
            formViews.expiryDateView.setErrorState(!isExpirationValid);
            if (isExpirationValid) {
                CardCvvView cvvView = formViews.cvvView;
                // Chooses the CVV validator for the issuer last reported by the card number view:
                // Maestro has its own, every other issuer gets the default CvvValidator.
                cvvView.cvvEditText.setValidator(CardValidatorRegistry.getValidator(cvvView.cardIssuer));
                if (cvvView.cvvEditText.validate()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An empty month or year is sent as 0 in the event; the dialog opens through the event bus,
     * not directly from this view.
     */
    private void showExpirationDialog() {
        String validToMonth = formViews.expiryDateView.getValidToMonth();
        String validToYear = formViews.expiryDateView.getValidToYear();

        int month = ValueFormatters.isEmpty(validToMonth) ? 0 : CalendarUtils.parseIntOrZero(validToMonth);
        int year = ValueFormatters.isEmpty(validToYear) ? 0 : CalendarUtils.parseIntOrZero(validToYear);

        ShowExpirationDialogEvent showExpirationDialogEvent = new ShowExpirationDialogEvent(month, year);

        new EventBusFactory();
        EventBusFactory.getInstance().post(showExpirationDialogEvent);
    }
}
