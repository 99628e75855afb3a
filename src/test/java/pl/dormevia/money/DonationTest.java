/*
 * Drives the donation flow in Robolectric: each test signs in, opens a fundraiser, fills the
 * donation form and follows the screens to the confirmation screen, checking totals, tips,
 * refusals and the result handed back once paid. The helpers chain: openForm reaches a loaded
 * form, donateForm types the amount and optionally picks a tip, and confirmDonationOf declines the
 * tip on the reminder and keeps the confirmation screen in finish. PaymentEntrypointService's paid
 * flag and PendingEventQueue.PENDING_EVENTS are static, so they outlive a test. unpaidAgain resets
 * both after every test and unregisters the kept confirmation screen's view model from the payment
 * bus. A test that wants a paid answer sets the flag before it starts the flow.
 */
package pl.dormevia.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.payu.android.sdk.internal.PendingEventQueue;
import com.payu.android.sdk.payment.PaymentEventBus;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;
import com.payu.android.sdk.payment.ui.PaymentActivity;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.databinding.DonationRemindFragmentBinding;
import app.util2.PayuPaymentManager;
import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.donation.DonationActivity;
import pl.dormevia.feature.donation.DonationFinishActivity;
import pl.dormevia.feature.donation.DonationRemindActivity;
import pl.dormevia.model.DonationEvent;

/** Donating to a fundraiser: amount, reward, tip, confirmation, then the payment SDK. */
@RunWith(RobolectricTestRunner.class)
public class DonationTest {
    /**
     * JUnit builds a fresh instance for each test method, so every test gets its own driver and
     * finish starts out null.
     */
    private final AppDriver app = new AppDriver();

    /** The confirmation screen reached, whose view model listens to the payment bus while resumed. */
    private DonationFinishActivity finish;

    /**
     * JUnit runs this after every test, passed or failed, so a paid answer or a queued payment
     * event left by one test cannot change how the next one ends.
     */
    @After
    public void unpaidAgain() {
        PaymentEntrypointService.setAnswersPaid(false);
        PendingEventQueue.PENDING_EVENTS.clear();
        // the host never pauses it, as leaving the screen would
        if (finish != null) new PaymentEventBus().unregister(finish.getViewModel());
    }

    /**
     * Strings are resolved through the Robolectric application, so the checks compare against the
     * labels the app actually shows instead of copies typed into the test.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** From the start: the fundraiser's row, its donate button, the amount typed in the form, a tip when asked. */
    private DonationActivity donateForm(String fundraiser, String amount, boolean tip) throws Exception {
        // The fundraiser is opened and the form waited for before anything is typed; messageInput
        // is the field that receives the amount.
        DonationActivity donation = openForm(fundraiser);
        donation.getBinding().messageInput.setText(amount);
        // With tip set, the checkbox is ticked and entry 1 of currencySpinner is chosen; the idle
        // lets the form apply both before donateButton is clicked.
        if (tip) {
            donation.getBinding().anonymousCheckbox.setChecked(true);
            donation.getBinding().currencySpinner.setSelection(1);
            app.idle();
        }
        // Only an idle follows the click, so each caller waits for the screen it expects: the
        // reminder when there is no tip, the confirmation when there is one, or the same form when
        // the amount is refused.
        donation.getBinding().donateButton.performClick();
        app.idle();
        return donation;
    }

    /** From the start: the fundraiser's row and its donate button, until the form has its amounts. */
    private DonationActivity openForm(String fundraiser) throws Exception {
        // Every flow signs in as the same donor. Signing in this way goes around the login screen,
        // so the payment manager's logout is called by hand on the next line.
        app.signIn("piotr@example.com");
        // the login screen also resets the payment session
        PayuPaymentManager.Companion.getInstance(RuntimeEnvironment.getApplication()).logout();
        app.openFundraiser(fundraiser);
        // Waiting for chipinData as well as the screen type means the donate click happens only
        // after the fundraiser's details have loaded.
        app.waitFor(() -> app.screen instanceof ChipinActivity && ((ChipinActivity) app.screen).getViewModel().chipinData.get() != null);
        app.click(text(R.string.donate));
        // The form counts as ready once its view model holds at least one donation item; those
        // items are the entries that the tip spinners are set to by index.
        app.waitFor(() -> app.screen instanceof DonationActivity && ((DonationActivity) app.screen).getViewModel().donationItems.size() > 0);
        return (DonationActivity) app.screen;
    }

    /** Amount, no tip ("no thanks" on the reminder), then the confirmation with its payment token. */
    private DonationFinishActivity confirmDonationOf(String amount) throws Exception {
        // The amount is typed exactly as given, so "19,99" enters the form with a comma as the
        // decimal mark.
        donateForm("Karma dla schroniska w Krakowie", amount, false);
        // Without a tip the form goes to the reminder screen, and the reminder is used only once
        // its own donation items have loaded.
        app.waitFor(() -> app.screen instanceof DonationRemindActivity && ((DonationRemindActivity) app.screen).getViewModel().donationItems.size() > 0);
        ((DonationRemindFragmentBinding) ((DonationRemindActivity) app.screen).getBinding()).noThanksButton.performClick();
        // The confirmation counts as ready only once a payment token is stored in Hawk under
        // PAYU_TOKEN, not merely when the screen appears.
        app.waitFor(() -> app.screen instanceof DonationFinishActivity && Hawk.get("PAYU_TOKEN", null) != null);
        assertTrue(app.buttonsLabelled());
        // Keeping the screen in the field lets unpaidAgain unregister its view model from the
        // payment bus afterwards.
        return finish = (DonationFinishActivity) app.screen;
    }

    @Test
    public void paidDonationEndsOnTheFinishScreenWithSuccess() throws Exception {
        // The flag is set before the flow starts, so the payment is answered as paid.
        PaymentEntrypointService.setAnswersPaid(true);
        DonationFinishActivity finish = confirmDonationOf("19,99");
        // The finish button is pressed only after the payment widget reports a payment method;
        // without one the button shows a toast instead (see
        // withoutAChosenPaymentMethodNothingIsPaid).
        app.waitFor(() -> finish.getBinding().paymentWidget.isPaymentMethodPresent());
        finish.getBinding().finishButton.performClick();
        app.waitFor(finish::isFinishing);
        // A paid donation closes the screen with RESULT_OK and puts TRANSACTION_SUCCESS under
        // DONATION_FINISH_EVENT in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(finish).getResultCode());
        Intent result = shadowOf(finish).getResultIntent();
        assertEquals(DonationEvent.TRANSACTION_SUCCESS, result.getSerializableExtra(DonationFinishActivity.DONATION_FINISH_EVENT));
    }

    @Test
    public void aTipGoesOnTopAndAnUnpaidPaymentShowsTheFailure() throws Exception {
        PaymentEntrypointService.setAnswersPaid(true);
        // With a tip chosen on the form, the reminder is skipped, so the test waits for the
        // confirmation screen directly.
        donateForm("Karma dla schroniska w Krakowie", "20", true);
        app.waitFor(() -> app.screen instanceof DonationFinishActivity && Hawk.get("PAYU_TOKEN", null) != null);
        // The local variable is effectively final, so the lambdas below can use it; the field
        // hands the same screen to unpaidAgain.
        DonationFinishActivity finish = this.finish = (DonationFinishActivity) app.screen;
        // the first tier's second option: 2 zł on top of 20
        assertTrue(finish.getViewModel().getYourAmount().get(), finish.getViewModel().getYourAmount().get().startsWith("22"));
        app.waitFor(() -> finish.getBinding().paymentWidget.isPaymentMethodPresent());
        // The flag is flipped only after the widget has a payment method, so the payment itself is
        // the only step answered as unpaid.
        PaymentEntrypointService.setAnswersPaid(false);
        finish.getBinding().finishButton.performClick();
        // The payment activity closes on the unpaid answer and becomes the driver's screen.
        app.waitFor(() -> app.screen instanceof PaymentActivity && app.screen.isFinishing());
        // The driver's screen is pointed back at the confirmation by hand, so the failure text is
        // looked for there.
        app.screen = finish;
        app.waitFor(() -> app.shows(text(R.string.transaction_fail)));
        // Unlike a paid donation, a failed payment leaves the confirmation screen open.
        assertFalse(finish.isFinishing());
    }

    @Test
    public void aTypedPercentTipIsThatPercentOfTheAmount() throws Exception {
        // above 50 zł the tip is in percent: 2.5 typed on the form is 2.50 zł on 100
        DonationActivity donation = openForm("Karma dla schroniska w Krakowie");
        donation.getBinding().messageInput.setText("100");
        donation.getBinding().anonymousCheckbox.setChecked(true);
        app.idle();
        // The last donation item is the entry that takes a typed tip in amountInput, and its index
        // depends on how many items the form loaded.
        donation.getBinding().currencySpinner.setSelection(donation.getViewModel().donationItems.size() - 1);
        app.idle();
        donation.getBinding().amountInput.setText("2.5");
        donation.getBinding().donateButton.performClick();
        app.waitFor(() -> app.screen instanceof DonationFinishActivity);
        String total = ((DonationFinishActivity) app.screen).getViewModel().getYourAmount().get();
        assertTrue(total, total.startsWith("102.5"));
        // back to the form, no tip there, and the same typed on the reminder
        app.back();
        // With the tip unticked, the donate click goes to the reminder, where the same last-entry
        // tip of 2.5 is typed.
        donation.getBinding().anonymousCheckbox.setChecked(false);
        donation.getBinding().donateButton.performClick();
        app.waitFor(() -> app.screen instanceof DonationRemindActivity && ((DonationRemindActivity) app.screen).getViewModel().donationItems.size() > 0);
        DonationRemindActivity remind = (DonationRemindActivity) app.screen;
        DonationRemindFragmentBinding reminder = (DonationRemindFragmentBinding) remind.getBinding();
        reminder.checkBox.setChecked(true);
        app.idle();
        reminder.spinner.setSelection(remind.getViewModel().donationItems.size() - 1);
        app.idle();
        reminder.textInput.setText("2.5");
        reminder.submitButton.performClick();
        app.waitFor(() -> app.screen instanceof DonationFinishActivity);
        total = ((DonationFinishActivity) app.screen).getViewModel().getYourAmount().get();
        // The reminder must give the same total as the form: 100 plus 2.5 percent of 100, so
        // 102.50.
        assertTrue(total, total.startsWith("102.5"));
    }

    @Test
    public void withoutAChosenPaymentMethodNothingIsPaid() throws Exception {
        // The paid flag is left unset and the widget is not waited for, so no payment method has
        // been chosen when finish is pressed.
        DonationFinishActivity finish = confirmDonationOf("20");
        finish.getBinding().finishButton.performClick();
        // The refusal is shown only as a toast, and the screen stays open.
        assertEquals(text(R.string.please_choose_payment_method), ShadowToast.getTextOfLatestToast());
        assertFalse(finish.isFinishing());
    }

    @Test
    public void aRewardChosenFromTheSheetRaisesTheAmountToItsMinimum() throws Exception {
        DonationActivity donation = openForm("Karma dla schroniska w Krakowie");
        assertTrue(app.buttonsLabelled());
        // Clicking the form's root view brings up the rewards sheet; the wait for the reward's
        // title confirms that it opened.
        donation.getBinding().root.performClick();
        app.waitFor(() -> app.shows("Pocztówka ze schroniska"));
        // A list that has zero height would still contain its rows but could not show them, so the
        // height is checked separately.
        assertTrue("the sheet's list has no room", donation.sheetAwardsBinding.awardList.getHeight() > 0);
        app.click("Pocztówka ze schroniska");
        assertEquals("Pocztówka ze schroniska", donation.getViewModel().selectedAward.get().getTitle());
        // Choosing the reward sets selectedAward and raises the amount to the reward's minimum,
        // here 50.
        assertTrue(donation.getViewModel().amount.get(), donation.getViewModel().amount.get().startsWith("50"));
    }

    @Test
    public void anAmountBelowTheFundraisersMinimumIsRefused() throws Exception {
        // This fundraiser has a minimum of 20, so an amount of 10 is refused on the form.
        DonationActivity donation = donateForm("Zrzutka na prezent dla pani Marii", "10", false);
        // The message is the resource text followed by the minimum with two decimals; the failure
        // text lists everything the screen shows.
        assertTrue(app.texts().toString(), app.shows(text(R.string.donate_amount_below_minimal) + " 20.00"));
        // An identity check: the refused form is still the current screen.
        assertTrue(app.screen == donation);
    }
}
