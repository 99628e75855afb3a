/*
 * Runs the app's own Retrofit API client against a Backend started once for the class: login and
 * user data, paged chip-in lists, and a withdrawal history that needs an additional code. An
 * ANDROID_ID is written before each test because the client's headers are made from it;
 * setDeviceId and login are public and static for use by other tests. Refusals come out of
 * blockingGet as HttpException, and userMessage decodes their body with the app's JSON mapper.
 */
package pl.dormevia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.provider.Settings;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.withdrawal.WithdrawalList;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.data.model.error.Error;
import pl.dormevia.core.data.source.remote.api.mapper.JsonMapper;
import pl.dormevia.core.util.network.AdditionalAuthorizationManager;
import retrofit2.HttpException;

/** The app's own API client against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * Shared by all tests and started once, before the first.
     */
    static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    /** The device's part: every device has an ANDROID_ID, which the API's headers are made from. */
    @Before
    public void deviceId() {
        setDeviceId();
    }

    public static void setDeviceId() {
        // A fixed value, so every test sends the same device headers.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d7e21b864");
    }

    public static String login(String email, String password) {
        // blockingGet throws HttpException when the server refuses the login.
        return Api.endpoints().login(Api.appId(), email, password).blockingGet().getData().getAccessToken();
    }

    static String userMessage(Throwable error) throws Exception {
        // as ApiErrorHandler reads it
        String body = ((HttpException) error).response().errorBody().string();
        // Decoded as the app's Error model to its user message.
        return JsonMapper.INSTANCE.getJsonMapper().adapter(Error.class).fromJson(body).getErrors().getUserMessage();
    }

    @Test
    public void loginThenUserData() throws Exception {
        String token = login("anna@example.com", "Haslo123!");
        assertEquals("Anna Nowak", Api.endpoints().getUser(token).blockingGet().getData().getFullname());
        try {
            login("anna@example.com", "wrong");
            fail();
        } catch (HttpException e) {
            // A wrong password gives 400 with the server's message.
            assertEquals(400, e.code());
            assertEquals("Nieprawidłowy e-mail lub hasło.", userMessage(e));
        }
    }

    @Test
    public void chipinsByCategoryArePagedAndAnEmptyPageEndsTheList() throws Exception {
        List<String> subjects = new ArrayList<>();
        // Page 0 of size 10; every chip-in returned must be in the requested category.
        for (ChipinData chipin : Api.endpoints().getChipinsByCategory("charity", 10, 0, Api.appId()).blockingGet().getData().getChipins()) {
            subjects.add(chipin.getSubject());
            assertEquals("charity", chipin.getCategory().getNameen());
        }
        assertTrue(subjects.contains("Karma dla schroniska w Krakowie"));
        try {
            // Page 1 is empty for this category, and the server answers it with 404.
            Api.endpoints().getChipinsByCategory("charity", 10, 1, Api.appId()).blockingGet();
            fail();
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void olderWithdrawalsNeedTheTextedCode() {
        String bearer = "Bearer " + login("anna@example.com", "Haslo123!");
        // The first request returns an additional-authorization token and makes the backend text a
        // code.
        Response<WithdrawalList> demand = Api.endpoints().getWithdrawalHistory(bearer, true).blockingGet();
        String authorizationToken = demand.getAdditionalAuthorization().getAdditionalAuthorization().getToken();
        String text = backend.lastMessageTo("600100200");
        AdditionalAuthorizationManager.INSTANCE.setToken(authorizationToken);
        // The code is the last six characters of the text, so "Kod 123456" gives "123456".
        AdditionalAuthorizationManager.INSTANCE.setCode(text.substring(text.length() - 6));
        try {
            Response<WithdrawalList> history = Api.endpoints().getWithdrawalHistory(bearer, true).blockingGet();
            // With token and code set, the answer carries no further authorization demand.
            assertNull(history.getAdditionalAuthorization().getAdditionalAuthorization());
            assertEquals("Wypłata na karmę", history.getData().getWithdrawals().get(history.getData().getWithdrawals().size() - 1).getTitle());
        } finally {
            // Clears the shared manager so its token and code do not carry into other tests.
            AdditionalAuthorizationManager.INSTANCE.clear();
        }
    }
}
