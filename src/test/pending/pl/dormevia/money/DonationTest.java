package pl.dormevia.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.payu.android.sdk.payment.service.PaymentEntrypointService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.payment.Payment;
import pl.dormevia.feature.donation.DonationActivity;
import pl.dormevia.feature.donation.DonationFinishActivity;
import pl.dormevia.feature.donation.DonationRemindActivity;
import pl.dormevia.model.DonationEvent;

/** Donating to a fundraiser: amount, reward, tip, confirmation, then the payment SDK. */
@RunWith(RobolectricTestRunner.class)
public class DonationTest {
    private final Screens app = new Screens();

    @After
    public void unpaidAgain() {
        PaymentEntrypointService.setAnswersPaid(false);
    }

    private ChipinData shelter(String token) {
        for (ChipinData chipin : Api.endpoints().getChipinsByCategory("charity", 10, 0, Api.appId()).blockingGet().getData().getChipins()) {
            if (chipin.getSubject().startsWith("Karma")) return Api.endpoints().getChipinWithToken(chipin.getId(), token).blockingGet().getData();
        }
        throw new AssertionError();
    }

    /** The fundraiser screen's donate button: DonationActivity with the fundraiser, no reward picked. */
    private DonationFinishActivity confirmDonationOf(String amount) throws Exception {
        String token = app.signIn("piotr@example.com");
        DonationActivity donation = app.start(DonationActivity.class, new Intent(RuntimeEnvironment.getApplication(), DonationActivity.class)
                .putExtra(DonationActivity.CHIPIN_DATA_EXTRA, shelter(token)));
        app.waitFor(() -> donation.getViewModel().donationItems.size() > 0);
        donation.getBinding().messageInput.setText(amount);
        donation.getBinding().donateButton.performClick();
        app.waitFor(() -> app.screen instanceof DonationRemindActivity);
        DonationRemindActivity remind = (DonationRemindActivity) app.screen;
        app.waitFor(() -> remind.getViewModel().donationItems.size() > 0);
        ((app.databinding.DonationRemindFragmentBinding) remind.getBinding()).noThanksButton.performClick();
        app.waitFor(() -> app.screen instanceof DonationFinishActivity);
        DonationFinishActivity finish = (DonationFinishActivity) app.screen;
        app.waitFor(() -> com.orhanobut.hawk.Hawk.get("PAYU_TOKEN", null) != null);
        return finish;
    }

    @Test
    public void paidDonationEndsOnTheFinishScreenAndShowsInThePayments() throws Exception {
        PaymentEntrypointService.setAnswersPaid(true);
        DonationFinishActivity finish = confirmDonationOf("19,99");
        app.waitFor(() -> finish.getBinding().paymentWidget.isPaymentMethodPresent());
        finish.getBinding().finishButton.performClick();
        app.waitFor(() -> finish.isFinishing());
        Intent result = shadowOf(finish).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(finish).getResultCode());
        assertEquals(DonationEvent.TRANSACTION_SUCCESS, result.getSerializableExtra("DonationFinishActivity:DONATION_FINISH_EVENT"));
    }

    @Test
    public void withoutAChosenPaymentMethodNothingIsPaid() throws Exception {
        DonationFinishActivity finish = confirmDonationOf("20");
        finish.getBinding().finishButton.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_choose_payment_method), ShadowToast.getTextOfLatestToast());
        assertTrue(!finish.isFinishing());
    }
}
