/*
 * Runs one end-to-end scenario against the backend replacement: it logs in, builds the settlements
 * endpoints from SettlementsNetModule and CoreNetModule, creates three participants and a bill,
 * assigns them to it and records one expense, then checks the debts before and after one of them
 * is settled. Every call is made synchronous with blockingGet, so each step sees the server state
 * left by the one before it. The ids that the create calls return, and the login token, feed every
 * later request.
 */
package pl.dormevia.settlements.data.source.remote;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import pl.dormevia.api.Api;
import pl.dormevia.api.ApiTest;
import pl.dormevia.core.di.module.CoreNetModule;
import pl.dormevia.settlements.data.model.DebtAmount;
import pl.dormevia.settlements.di.module.SettlementsNetModule;

/** The settlements client, as its Dagger modules build it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SettlementsApiTest {

    @Test
    public void anExpenseSplitsIntoDebtsThatCanBeSettled() {
        Backend.start();
        ApiTest.setDeviceId();
        String token = ApiTest.login("piotr@example.com", "Haslo123!");
        SettlementsNetModule module = new SettlementsNetModule();
        SettlementsApiService api = new SettlementsApi(module.provideRetrofit(new CoreNetModule().provideOkHttpClient(), module.provideMoshi())).endpoints();
        String me = api.createParticipant(token, "Piotr", "Kowalski", "", "").blockingGet().getData().getId();
        String ola = api.createParticipant(token, "Ola", "Lis", "", "ola@example.com").blockingGet().getData().getId();
        String bartek = api.createParticipant(token, "Bartek", "Wrona", "", "").blockingGet().getData().getId();
        String bill = api.createSettlement(token, "Wyjazd w góry", "", "PLN").blockingGet().getData().getId();
        for (String participant : new String[]{me, ola, bartek}) {
            api.assignBillParticipant(bill, token, participant, participant.equals(me) ? 1 : 3).blockingGet();
        }
        // Piotr's entry has 300 returned and nothing borrowed, while Ola and Bartek each borrowed
        // 100, so the two of them owe him 100 + 100 = 200, which the next two assertions check.
        api.updateExpense(bill, "0", token, "Nocleg", "", 300f, "2026-05-01",
                "[{\"participator_id\":\"" + me + "\",\"borrowed\":\"0.0\",\"returned\":\"300.0\"},"
                        + "{\"participator_id\":\"" + ola + "\",\"borrowed\":\"100.0\",\"returned\":\"0.0\"},"
                        + "{\"participator_id\":\"" + bartek + "\",\"borrowed\":\"100.0\",\"returned\":\"0.0\"}]").blockingGet();
        assertEquals(2, api.getParticipantsThatOweMe(bill, me, token).blockingGet().getData().size());
        assertEquals(200f, api.getDebtAmount(bill, me, token).blockingGet().getData().getTheyOwe(), 0.001f);

        // Settling Ola's debt with Piotr leaves only Bartek's 100 of the 200 owed to Piotr, and
        // Ola's own amount owed drops to 0.
        api.settleDebt(bill, me, ola, token, me).blockingGet();
        DebtAmount afterSettling = api.getDebtAmount(bill, me, token).blockingGet().getData();
        assertEquals(100f, afterSettling.getTheyOwe(), 0.001f);
        assertEquals(0f, api.getDebtAmount(bill, ola, token).blockingGet().getData().getIOwe(), 0.001f);
    }
}
