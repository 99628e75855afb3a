/*
 * Runs a raw response body through the interceptor's stream transform, drains it with Okio, and
 * parses the result with the shared JSON mapper as a Response of AdditionalAuthorizationResponse,
 * so transform and parsing are checked together.
 */
package pl.dormevia.core.util.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Types;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import okio.Okio;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.data.model.authorization.AdditionalAuthorizationResponse;
import pl.dormevia.core.data.source.remote.api.mapper.JsonMapper;

public class DuplicateDataTransformingInterceptorTest {

    @Test
    public void dataIsDuplicatedAndAnAuthorizationDemandIsNormalised() throws Exception {
        // The demand sits only inside data, with messages as an empty array rather than an object.
        String body = "{\"data\":{\"additional_authorization\":{\"token\":\"t1\",\"messages\":[]}}}";
        // readUtf8 drains the whole transformed stream into one string before parsing.
        String transformed = Okio.buffer(Okio.source(new DuplicateDataTransformingInterceptor()
                .transformInputStream(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))))).readUtf8();
        Response<AdditionalAuthorizationResponse> response = JsonMapper.INSTANCE.getJsonMapper()
                .<Response<AdditionalAuthorizationResponse>>adapter(Types.newParameterizedType(Response.class, AdditionalAuthorizationResponse.class))
                .fromJson(transformed);
        // the demand read from the duplicate, and messages always an object in data
        assertEquals("t1", response.getAdditionalAuthorization().getAdditionalAuthorization().getToken());
        assertTrue(response.getData().getAdditionalAuthorization().getMessages().getAlerts().isEmpty());
    }
}
