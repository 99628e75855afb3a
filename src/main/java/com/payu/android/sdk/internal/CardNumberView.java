package com.payu.android.sdk.internal;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.RelativeLayout;

import com.payu.android.sdk.internal.CardNumberWatcher.CardIssuerListener;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.squareup.picasso.Picasso;

/**
 * View responsible for creating and interacting with card number edit text.
 *
 * Part of card form view family.
 */
public final class CardNumberView extends RelativeLayout {

    /**
     * Id given to the card number edit text when it is added to the layout.
     */
    private static final int CARD_NUMBER_VIEWPASS_VIEW_GROUP = 0xF0001;

    /**
     * Reference to listener for card issuer changed. Absent by default.
     */
    public Optional<CardIssuerListener> issuerChangedListener = Optional.absent();
    /**
     * Optional listener updating the card number edit text depending on card issuer.
     */
    public Optional<CardIssuerListener> issuerFormatter = Optional.absent();

    /**
     * Listener which gets triggered when a card issuer gets set by input and forwards it
     * to final listeners.
     */
    public CardIssuerListener issuerCallback = new CardIssuerListener() {
        @Override
        public void onCardIssuerChanged(PaymentMethodIcon cardIssuer) {
            // The external listener is told first, then the icon updater, on every issuer change.
            issuerChangedListener.or(CardIssuerListener.NO_OP).onCardIssuerChanged(cardIssuer);
            issuerFormatter.or(CardIssuerListener.NO_OP).onCardIssuerChanged(cardIssuer);
        }
    };
    /**
     * Validated edit text to input card number data. Must be inflated by {@link #inflateViewTree()}.
     */
    public ValidatedEditText cardNumberEditText;

    public final EnvironmentRestClient urlBuilder;
    public final DrawableFactory controller;

    /**
     * New instance of {@link CardNumberView} class.
     *
     * @param context Context to be used for inflating the view.
     * @param urlBuilder Builder used to generate issuer icon urls.
     * @param controller Style controller used for styling created views.
     */
    public CardNumberView(Context context, EnvironmentRestClient urlBuilder, DrawableFactory controller) {
        super(context);
        this.urlBuilder = urlBuilder;
        this.controller = controller;

        inflateViewTree();
    }

    private void inflateViewTree() {
        ValidatedEditText cardNumberEditText = new ValidatedEditText(getContext());
        cardNumberEditText.setValidator(new CardNumberValidator(
                new ValidationRule(),
                CardTypeResolver.createDefault(),
                new DigitsOnlyFilter()
        ));
        // Space is allowed along with digits, so grouped input such as "4111 1111 1111 1111" is
        // not rejected.
        cardNumberEditText.setFilters(new InputFilter[]{ DigitsKeyListener.getInstance("0123456789 ") });

        CardNumberWatcher watcher = new CardNumberWatcher(CardTypeResolver.createDefault(), new DigitsOnlyFilter());
        CardIssuerListener formatter =
                new CardIssuerIconUpdater(Picasso.with(getContext()), urlBuilder, cardNumberEditText);
        // The icon updater replaces any formatter set before inflation.
        this.issuerFormatter = Optional.of(formatter);
        // The watcher reports through issuerCallback, so one issuer change reaches both listeners.
        watcher.listener = issuerCallback;
        // The issuer watcher is added before the formatting watcher, so it is notified of each
        // edit first.
        cardNumberEditText.addTextChangedListener(watcher);
        cardNumberEditText.addTextChangedListener(
                new FormattingTextWatcher(cardNumberEditText, new CardNumberFormatter())
        );
        // 23 characters fits 19 digits in groups of four: 4+4+4+4+3 digits plus 4 spaces.
        InputHelper.setMaxLength(cardNumberEditText, 23);
        // The no-suggestions flag is combined with the number class, so the keyboard stays numeric
        // and offers no suggestions.
        cardNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        EditTextStyle styler = new EditTextStyle(controller);
        styler.apply(cardNumberEditText);

        this.cardNumberEditText = cardNumberEditText;

        new RelativeLayoutBuilder(getContext(), this).newTextView(MATCH_PARENT, WRAP_CONTENT)
                .setText(TranslationFactory.getInstance().translate(TranslationKey.CARD_NUMBER))
                .setTextSize(DimenSpec.GROUP_TITLE_TEXT_SIZE)
                .setBottomMargin(DimenSpec.MARGIN_SMALL)
                .build()
                .wrapView(cardNumberEditText, MATCH_PARENT, WRAP_CONTENT)
                .alignToView(BELOW)
                .setViewId(CARD_NUMBER_VIEWPASS_VIEW_GROUP)
                .build();
    }

    /**
     * Retrieves the entered card number.
     *
     * @return Card number
     */
    public final String getCardNumber() {
        // Outer whitespace is trimmed, but the grouping spaces inside are kept.
        return cardNumberEditText.getText().toString().trim();
    }

    /**
     * Retrieves id of card edit text field.
     *
     * @return Id of card number edit text.
     */
    public final int getNumberEditTextId() {
        return cardNumberEditText.getId();
    }

    /**
     * Sets the given listener to listen for card issuer changes.
     *
     * @param listener Listener to be used.
     */
    public final void setOnCardIssuerChangedListener(CardIssuerListener listener) {
        // This replaces any earlier listener. The icon updater is not affected.
        this.issuerChangedListener = Optional.fromNullable(listener);
    }
}
