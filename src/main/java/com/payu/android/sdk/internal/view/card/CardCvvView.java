/*
 * Builds a card CVV input: a numeric field that masks its input and is limited to three
 * characters, placed below a translated title inside this RelativeLayout. The constructor styles
 * the field with the given theme. It then passes the field, a CvvInputFilter, Picasso and a REST
 * client for the configured environment to a CardIconLoader and calls loadIcons once. getCvv
 * returns the field's text trimmed. The card issuer stored by setCardIssuer is written into a
 * SavedState, so it survives the view's save and restore cycle.
 */
package com.payu.android.sdk.internal.view.card;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.configuration.EnvironmentClassPathScanner;
import com.payu.android.sdk.internal.configuration.RestEnvironmentResolver;
import com.payu.android.sdk.internal.DimenSpec;
import com.payu.android.sdk.internal.DrawableFactory;
import com.payu.android.sdk.internal.EditTextStyle;
import com.payu.android.sdk.internal.CardIconLoader;
import com.payu.android.sdk.internal.CardValidatorRegistry;
import com.payu.android.sdk.internal.Checks;
import com.payu.android.sdk.internal.CvvInputFilter;
import com.payu.android.sdk.internal.EnvironmentRestClient;
import com.payu.android.sdk.internal.InputHelper;
import com.payu.android.sdk.internal.PaymentMethodIcon;
import com.payu.android.sdk.internal.RelativeLayoutBuilder;
import com.payu.android.sdk.internal.ValidatedEditText;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.squareup.picasso.Picasso;

public final class CardCvvView extends RelativeLayout {

    /**
     * Theme passed to EditTextStyle when the field is styled.
     */
    public final DrawableFactory theme;

    /**
     * Image loader handed to the CardIconLoader.
     */
    public final Picasso picasso;

    public CardIconLoader cvvPresenter;

    public ValidatedEditText cvvEditText;

    public CardValidatorRegistry cvvState = new CardValidatorRegistry();

    /**
     * Card issuer kept by this view and carried through onSaveInstanceState and
     * onRestoreInstanceState.
     */
    public PaymentMethodIcon cardIssuer;

    /**
     * The field must be fully configured before it is wrapped into the layout and given to the
     * loader, because both take the same instance.
     */
    public CardCvvView(Context context, DrawableFactory theme, Picasso picasso) {
        super(context);
        this.picasso = picasso;
        this.theme = theme;
        cvvEditText = new ValidatedEditText(context);
        // A fixed id lets the builder's alignToView(BELOW) rule refer to views by id. It also lets
        // Android save and restore the field's own state.
        cvvEditText.setId(0x000F0002);
        cvvEditText.setGravity(Gravity.LEFT);
        cvvEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input type and transformation together give a digit keyboard whose characters are
        // displayed masked.
        cvvEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Caps input at three characters.
        InputHelper.setMaxLength(cvvEditText, 3);
        new EditTextStyle(theme).apply(cvvEditText);

        // Title label, then the CVV field below it aligned to the parent's right edge
        new RelativeLayoutBuilder(context, this)
                .newTextView(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .setTextSize(DimenSpec.GROUP_TITLE_TEXT_SIZE)
                .setText(TranslationFactory.getInstance().translate(TranslationKey.CVV_CODE))
                .setBottomMargin(DimenSpec.MARGIN_SMALL)
                .build()
                .wrapView(cvvEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .alignToView(RelativeLayout.BELOW)
                .addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                .build();

        // The REST environment is resolved once, here, so this loader keeps the environment that
        // was configured when the view was built.
        cvvPresenter = new CardIconLoader(this.picasso, new CvvInputFilter(),
                this.cvvEditText, new EnvironmentRestClient(getCurrentRestEnvironment()));
        cvvPresenter.loadIcons();
    }

    /**
     * Reads the configured environment from the holder for this context and maps it to a
     * RestEnvironment through a resolver built on the application's info.
     */
    private RestEnvironment getCurrentRestEnvironment() {
        return new RestEnvironmentResolver(
                new EnvironmentClassPathScanner(getContext().getApplicationInfo())
        ).get(ConfigurationDataProviderHolder.getInstance(getContext()).getEnvironment());
    }

    /**
     * A null Editable becomes an empty string, and surrounding whitespace is dropped, so " 123 "
     * yields "123".
     */
    public String getCvv() {
        return Checks.defaultIfNull(cvvEditText.getText(), "").toString().trim();
    }

    @Override
    public void onRestoreInstanceState(Parcelable savedState) {
        // Any state this view did not create goes straight to the superclass unchanged.
        if (!(savedState instanceof SavedState)) {
            super.onRestoreInstanceState(savedState);
            return;
        }
        SavedState state = (SavedState) savedState;
        // The wrapped superclass state has to be unwrapped and handed back before the issuer is
        // restored.
        super.onRestoreInstanceState(state.getSuperState());
        cardIssuer = state.cardIssuer;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the superclass state so that both it and the issuer are saved together.
        SavedState myState = new SavedState(super.onSaveInstanceState());
        myState.cardIssuer = cardIssuer;
        return myState;
    }

    public void setCardIssuer(PaymentMethodIcon paymentMethodIcon) {
        this.cardIssuer = paymentMethodIcon;
    }


    /**
     * Parcels the superclass state first and then the issuer as a Serializable, so
     * PaymentMethodIcon must be Serializable. The reading constructor follows the same order.
     */
    public static class SavedState extends BaseSavedState {
        public PaymentMethodIcon cardIssuer;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the fields in the same order writeToParcel wrote them. It is called through
         * CREATOR.
         */
        public SavedState(Parcel in) {
            super(in);
            cardIssuer = (PaymentMethodIcon) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSerializable(cardIssuer);
        }

        //required field that makes Parcelables from a Parcel
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
