/*
 * Mock payment POST that ignores the endpoint. It answers SUCCESS unless the posted data contains
 * "888" anywhere, in which case it returns an error status with code 999.
 */
package com.payu.android.sdk.internal;

import retrofit.http.Field;
import retrofit.http.Path;

public final class MockRestApi implements RestApi {

    private static final String AUTHORIZED_RESPONSE = "{\"status\":{\"statusCode\":\"SUCCESS\",\"codeLiteral\":\"SUCCESS\",\"code\":\"0\"}}";
    private static final String UNAUTHORIZED_RESPONSE = "{\"status\":{\"statusCode\":\"ERROR_VALUE_INVALID\",\"codeLiteral\":\"CVV_INVALID\",\"code\":\"999\"}}";

    public JsonConverter jsonCodec = new JsonConverter();

    @Override
    public final ApiResponse post(@Path("hostAndPath") String endpoint, @Field("data") String data) {
        // For example, any posted field value containing "888" yields the error response.
        final boolean isNotTestPaymentMethod = !data.contains("888");
        final String response = isNotTestPaymentMethod ? AUTHORIZED_RESPONSE : UNAUTHORIZED_RESPONSE;
        return jsonCodec.fromJson(response, ApiResponse.class);
    }

}
