package pl.dormevia.core.util;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import pl.dormevia.api.Api;
import pl.dormevia.api.ApiTest;

import static org.junit.Assert.assertNull;

/**
 * A token the server no longer accepts (401) ends the session, and with it the signed-in user's
 * PIN, which is kept under a key that names the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    @Test
    public void rejectedTokenClearsTheSessionAndTheUsersPin() {
        Backend.start();
        ApiTest.setDeviceId();
        Hawk.put("TOKEN", "expired");
        Hawk.put("EMAIL_ID", "anna@example.com");
        Hawk.put("ENCRYPTED_PIN_SIXanna@example.com", "encrypted");
        Throwable refused = Api.endpoints().getUser("expired").ignoreElement().blockingGet();

        ApiErrorHandler.handleError(RuntimeEnvironment.getApplication(), refused);

        assertNull(Hawk.get("TOKEN", null));
        assertNull(Hawk.get("ENCRYPTED_PIN_SIXanna@example.com", null));
    }
}
