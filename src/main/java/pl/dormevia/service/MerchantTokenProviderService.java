/*
 * Supplies the PayU SDK with a merchant OAuth access token read from Hawk storage under the key
 * PAYU_TOKEN, and fails the request as a server error when no token is stored.
 */
package pl.dormevia.service;

import android.content.Context;

import com.payu.android.sdk.payment.model.MerchantOAuthAccessToken;
import com.payu.android.sdk.payment.service.TokenProviderService;
import com.payu.android.sdk.payment.service.exception.ExternalRequestError;

import com.orhanobut.hawk.Hawk;

public class MerchantTokenProviderService extends TokenProviderService {

    public MerchantTokenProviderService(Context context) {
        super(context);
    }

    @Override
    public MerchantOAuthAccessToken provideAccessToken() throws ExternalRequestError {
        String payuToken = Hawk.get("PAYU_TOKEN", null);
        // A missing token is reported through the SDK's own error type instead of being returned
        // as null.
        if (payuToken == null) {
            throw new ExternalRequestError(ExternalRequestError.ExternalErrorType.SERVER_ERROR);
        }
        return new MerchantOAuthAccessToken(payuToken);
    }
}
