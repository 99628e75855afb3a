/*
 * Holds the card data for a tokenization call as a Parcelable value: expiry month and year,
 * number, security code, remember flag, user id and assignment id. toRequestData packs the fields
 * the token call needs, and equals and hashCode cover all seven fields. writeToParcel and the
 * private Parcel constructor must keep the same field order.
 */
package com.payu.android.sdk.internal.rest.request.payment.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.ObjectUtils;
import com.payu.android.sdk.internal.TokenCreateRequest;

public class CreateCardRequestModel implements Parcelable {

    public String expiryMonth;
    public String expiryYear;
    public String cardNumber;
    public String securityCode;
    /**
     * Drives both the token payload and, in CreateCardRequest, the selected flag and whether the
     * card is stored locally.
     */
    public boolean remember;
    /**
     * CreateCardRequest replaces this with the identity's email before building the request data.
     */
    public String userId;
    public String cardAssignmentId;

    /**
     * Arguments come in the order month, year, number, code, and each one is stored by name.
     */
    public CreateCardRequestModel(String expiryMonth, String expiryYear, String cardNumber, String securityCode, boolean remember, String userId, String cardAssignmentId) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.securityCode = securityCode;
        this.remember = remember;
        this.userId = userId;
        this.cardAssignmentId = cardAssignmentId;
    }

    public final TokenCreateRequest.TokenCreateData toRequestData() {
        // CardData here takes month, number, year, code, which differs from this class's
        // constructor order, so swapping arguments would put the number in the year slot;
        // cardAssignmentId is left out of the payload.
        return new TokenCreateRequest.TokenCreateData(
                new TokenCreateRequest.CardData(expiryMonth, cardNumber, expiryYear, securityCode), userId, remember);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateCardRequestModel that = (CreateCardRequestModel) o;
        // The remember boolean is boxed for ObjectUtils.equal; a difference in any one of the
        // seven fields makes two models unequal.
        return ObjectUtils.equal(cardNumber, that.cardNumber) &&
                ObjectUtils.equal(expiryMonth, that.expiryMonth) &&
                ObjectUtils.equal(expiryYear, that.expiryYear) &&
                ObjectUtils.equal(securityCode, that.securityCode) &&
                ObjectUtils.equal(remember, that.remember) &&
                ObjectUtils.equal(userId, that.userId) &&
                ObjectUtils.equal(cardAssignmentId, that.cardAssignmentId);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(cardNumber, expiryMonth, expiryYear, securityCode, remember, userId, cardAssignmentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expiryMonth);
        dest.writeString(expiryYear);
        dest.writeString(cardNumber);
        dest.writeString(securityCode);
        // The boolean is written as 1 or 0, because the read side compares the int with 1.
        dest.writeInt(remember ? 1 : 0);
        dest.writeString(userId);
        dest.writeString(cardAssignmentId);
    }

    private CreateCardRequestModel(Parcel in) {
        // The reads must follow the write order exactly; reordering either side would shift the
        // values between fields.
        expiryMonth = in.readString();
        expiryYear = in.readString();
        cardNumber = in.readString();
        securityCode = in.readString();
        // Any int other than 1 reads back as false.
        remember = in.readInt() == 1;
        userId = in.readString();
        cardAssignmentId = in.readString();
    }

    public static final Creator<CreateCardRequestModel> CREATOR = new Creator<CreateCardRequestModel>() {
        public CreateCardRequestModel createFromParcel(Parcel source) {
            return new CreateCardRequestModel(source);
        }

        public CreateCardRequestModel[] newArray(int size) {
            return new CreateCardRequestModel[size];
        }
    };

    /**
     * A plain mutable holder of card fields, with remember starting as false.
     */
    public static final class CardData {

        public String cardId;
        public String expiryMonth;
        public String expiryYear;
        public String token;
        public boolean remember = false;
        public String securityCode;
        public String cardAssignmentId;
        public String cardNumber;
        public String validityMonth;
        public String validityYear;
        public boolean rememberMe;
        public String expirationDate;
        public String cvv;

    }
}
