/*
 * Checks the organizer's payment list against the driver's backend: who paid, the balance, the XLS
 * export, refunds, and the public list that other users see. donate creates a payment through the
 * API and then posts the payment operator's COMPLETED notice to the backend, so the payment counts
 * before the list is opened. openPayments reaches the list through the fundraiser screen and
 * scrolls until the payer's row appears. Balances are read through the API both before and after,
 * so the checks hold whatever payments earlier tests left behind.
 */
package pl.dormevia.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.rm.rmswitch.RMSwitch;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import app.databinding.PaymentReturnBinding;
import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.feature.paymentlist.PaymentListActivity;
import pl.dormevia.util.HawkManager;

/** The organizer's payment list: who paid, the balance, the XLS download and refunds. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * The subject both finds the fundraiser through the API and opens it in the UI, so the two
     * must match exactly.
     */
    private static final String SHELTER = "Karma dla schroniska w Krakowie";
    private final AppDriver app = new AppDriver();

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static ChipinData shelter() {
        // Only the first ten fundraisers in the "charity" category from offset 0 are searched; if
        // the shelter is not among them, an AssertionError is thrown.
        for (ChipinData chipin : Api.endpoints().getChipinsByCategory("charity", 10, 0, Api.appId()).blockingGet().getData().getChipins()) {
            if (chipin.getSubject().equals(SHELTER)) return chipin;
        }
        throw new AssertionError("no " + SHELTER);
    }

    /** A guest's donation, completed by the payment operator's notification. */
    private void donate(String chipinId, String fullname, double amount) throws Exception {
        // Only the new payment's id is kept, because it becomes the extOrderId of the notification
        // below.
        String id = Api.endpoints().postPayment(chipinId, fullname, "gosc@example.com", amount, null, 0, 1, 0, 1, 0, 0f,
                null, "0", "payu", null).blockingGet().getData().getId();
        // The notice goes straight to the backend's notify endpoint as a JSON POST, acting as the
        // payment operator.
        HttpURLConnection notify = (HttpURLConnection) new URL(app.backend.url() + "/api/v1/payu/notify").openConnection();
        notify.setDoOutput(true);
        notify.setRequestProperty("Content-Type", "application/json");
        // The body is written and the stream closed before getResponseCode, which sends the
        // request and reads the answer.
        try (OutputStream out = notify.getOutputStream()) {
            out.write(("{\"order\":{\"extOrderId\":\"" + id + "\",\"status\":\"COMPLETED\"}}").getBytes(StandardCharsets.UTF_8));
        }
        // A 200 answer means the backend accepted the completion before the UI is opened.
        assertEquals(200, notify.getResponseCode());
    }

    /** From the start: the fundraiser's row, then its payments on the fundraiser screen. */
    private PaymentListActivity openPayments(String payer) throws Exception {
        // The caller must already be signed in; this only opens the fundraiser and its payment
        // list.
        app.openFundraiser(SHELTER);
        app.waitFor(() -> app.screen instanceof ChipinActivity && ((ChipinActivity) app.screen).getViewModel().chipinData.get() != null);
        app.click(text(R.string.payment_list_title));
        app.waitFor(() -> app.screen instanceof PaymentListActivity);
        PaymentListActivity list = (PaymentListActivity) app.screen;
        // Only rows that are scrolled into view get bound, so the list is scrolled until the
        // payer's name shows.
        app.waitFor(() -> scrolledTo(list.getBinding().recyclerView, payer));
        return list;
    }

    /**
     * Locale.FRANCE formats with a comma as the decimal mark, so a value of 112.5 becomes the
     * balance label followed by "112,50 zł".
     */
    private static String balanceText(double value) {
        return text(R.string.balance) + " " + String.format(Locale.FRANCE, "%.2f", value) + " zł";
    }

    @Test
    public void organizerSeesWhoPaidAndTheBalanceARecordedDonationRaises() throws Exception {
        String token = app.signIn("anna@example.com");
        String id = shelter().getId();
        // The balance is read before the donation, so the screen must show it raised by exactly
        // 12.5.
        double before = Api.endpoints().getChipinBalance(id, token).blockingGet().getData().getValue();
        donate(id, "Marta Lis", 12.5);
        openPayments("Marta Lis");
        app.waitFor(() -> app.shows(balanceText(before + 12.5)));
    }

    @Test
    public void organizerDownloadsThePaymentListAsXls() throws Exception {
        app.signIn("anna@example.com");
        PaymentListActivity list = openPayments("Piotr Kowalski");
        // The menu item writes the file into the app's external files directory, named by the
        // fundraiser id, the donations string and ".xls".
        shadowOf(list).clickMenuItem(R.id.action_download_xls);
        File xls = new File(list.getExternalFilesDir(null), shelter().getId() + text(R.string.donations) + ".xls");
        app.waitFor(xls::exists);
        // The export is decoded as UTF-16LE before searching for the payer's name.
        assertTrue(new String(Files.readAllBytes(xls.toPath()), StandardCharsets.UTF_16LE).contains("Piotr Kowalski"));
    }

    @Test
    public void organizerRefundsASelectedPayment() throws Exception {
        String token = app.signIn("anna@example.com");
        String id = shelter().getId();
        donate(id, "Adam Zwrot", 7);
        // The balance is read after the donation is recorded, so the refund must take off exactly
        // its 7.
        double before = Api.endpoints().getChipinBalance(id, token).blockingGet().getData().getValue();
        PaymentListActivity list = openPayments("Adam Zwrot");
        // Clicking switchView makes the rows show RMSwitch toggles; the first toggle found in the
        // list is the one tapped.
        list.getBinding().switchView.performClick();
        app.idle();
        List<RMSwitch> switches = AppDriver.all(list.getBinding().recyclerView, RMSwitch.class);
        switches.get(0).performClick();
        // the return button takes a tap once it is enabled and the list has stopped loading
        TextView returnButton = ((PaymentReturnBinding) list.getBinding()).returnSwitchView;
        app.waitFor(() -> returnButton.isEnabled() && !list.getViewModel().loading.get());
        returnButton.performClick();
        app.waitFor(() -> app.shows(text(R.string.returns_successful)));
        // The doubles are compared within 0.001.
        assertEquals(before - 7, Api.endpoints().getChipinBalance(id, token).blockingGet().getData().getValue(), 0.001);
    }

    @Test
    public void othersSeeThePublicListWithoutTheBalance() throws Exception {
        app.signIn("piotr@example.com");
        PaymentListActivity list = openPayments("Piotr Kowalski");
        // Someone other than the organizer sees the public list: publicPayments is set and no
        // title is given.
        assertTrue(list.getViewModel().publicPayments.get());
        assertNull(list.getViewModel().title.get());
    }

    /** Scrolls the list row by row, as a user does, until the text shows. */
    private boolean scrolledTo(RecyclerView list, String text) throws Exception {
        // The loop stops once the text shows or every row index has been scrolled to; if the
        // adapter is still null, it does not scroll at all.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && !app.shows(text); i++) {
            list.scrollToPosition(i);
            app.idle();
        }
        // Returning false lets the wait at the call site try again while rows are still arriving.
        return app.shows(text);
    }
}
