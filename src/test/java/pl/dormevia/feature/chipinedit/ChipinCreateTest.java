package pl.dormevia.feature.chipinedit;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ActivityChipinCreateBinding;
import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipincreate.ChipinCreateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Creating a fundraiser from the home card or the bottom menu, with the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ChipinCreateTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void createsATargetFundraiserFromTheHomeCard() throws Exception {
        String token = signIn();
        app.startApp().waitFor(() -> {
            RecyclerView list = AppDriver.all(app.root(), RecyclerView.class).get(0);
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(Math.min(4, list.getAdapter().getItemCount() - 1));
            return app.shows(text(R.string.create_chipin));
        });
        app.click(text(R.string.create_chipin));
        ActivityChipinCreateBinding form = openedForm();
        form.targetInput.setText("Rower dla Zosi");
        form.subjectInput.setText("1500");
        form.currencySpinner.setSelection(1);
        app.click(text(R.string.chipin_create_button));

        app.waitFor(() -> app.screen instanceof ChipinActivity && app.shows("Rower dla Zosi"));
        ChipinData created = Api.endpoints().getChipinWithToken(app.screen.getIntent().getStringExtra("ChipinActivity:CHIPIN_ID_EXTRA"), token)
                .blockingGet().getData();
        // a target fundraiser: one per person, the amount as its goal
        assertEquals(1500, created.getTargetSum().intValue());
        assertEquals(1, created.getNuclearSum().intValue());
    }

    @Test
    public void submitWaitsForSubjectAndAmountAndRejectsWrongAmounts() throws Exception {
        signIn();
        app.startApp();
        app.click(text(R.string.add_chipin));
        ActivityChipinCreateBinding form = openedForm();
        form.subjectInput.setText("100");
        app.idle();
        assertFalse(form.submitButton.isEnabled());

        form.targetInput.setText("Wycieczka klasowa");
        form.subjectInput.setText("12,50");
        app.click(text(R.string.chipin_create_button));
        app.waitFor(() -> app.shows(text(R.string.amount_should_be_a_valid_number)));

        // an amount of nothing is refused by the server, and the screen stays
        form.subjectInput.setText("0");
        form.submitButton.performClick();
        app.waitFor(() -> app.shows("Podaj kwotę zbiórki."));
        assertFalse(app.screen.isFinishing());
    }

    @Test
    public void aSignedOutUserIsAskedToLogIn() throws Exception {
        app.startApp();
        app.click(text(R.string.add_chipin));
        app.waitFor(() -> app.shows(text(R.string.login_to_access)));
        assertFalse(app.screen instanceof ChipinCreateActivity);
    }

    /** Anna signs in, as one who has set her PIN (the home screen asks for one otherwise). */
    private String signIn() {
        Hawk.put("ENCRYPTED_PIN_SIXanna@example.com", "pin");
        return app.signIn();
    }

    private ActivityChipinCreateBinding openedForm() throws Exception {
        app.waitFor(() -> app.screen instanceof ChipinCreateActivity);
        return ((ChipinCreateActivity) app.screen).getBinding();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
