/*
 * Drives the verification area end to end through AppDriver while the app talks to the seeded
 * backend replacement. Each test signs a seeded user in by calling the API directly and writing
 * the token and a PIN entry into Hawk. It then opens a screen from the launcher, the profile or a
 * fundraiser link, and steps through it by clicking views and setting text on data-binding fields.
 * Screens started for a result are finished by the app, and returnTo hands their result back to
 * the caller. The asked helper removes each recorded start it reads, so the order of these lookups
 * matters.
 */
package pl.dormevia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.databinding.EditProfileBinding;
import app.databinding.ActivityPepStatementBinding;
import app.databinding.ActivityReportBinding;
import app.databinding.DormeTixBinding;
import app.databinding.MessageActivityBinding;
import app.databinding.VerificationPersonStep2BindingBase;
import backend.Backend;
import pl.dormevia.api.Api;
import pl.dormevia.feature.home.HomeActivity;
import pl.dormevia.feature.myprofile.MyProfileActivity;
import pl.dormevia.feature.pepstatement.PepStatementActivity;
import pl.dormevia.feature.splash.SplashActivity;
import pl.dormevia.feature.takepicture.TakePictureActivity;
import pl.dormevia.feature.welcome.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The verification area's jobs from the app's start, against the backend replacement: identity
 * verification with a PEP statement and a photographed document, its field checks and the
 * zero-file refusal, the bank-transfer step; fundraiser documents, report and message from the
 * fundraiser screen; the in-app web page for a link the app does not know; the welcome pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationAreaTest {
    /**
     * JUnit builds a new instance for each test, so every test gets an AppDriver with Hawk
     * cleared, leftover started activities drained and a freshly started backend.
     */
    private final AppDriver app = new AppDriver();
    /** The backend the app talks to (a fresh one, on the port AppDriver's had). */
    private final Backend backend = app.backend;

    @Before
    public void setUp() {
        // Granted before any screen opens, so the camera and file-source steps are not held up by
        // a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void identityIsVerifiedWithThePepStatementAndAPhotographedDocument() throws Exception {
        // Signs in a user whose account is not verified yet and walks home, account and profile to
        // the step-2 form.
        VerificationPersonStep2BindingBase page = openPersonPage();
        fillPerson(page);
        // the spinner shows the chosen country checked
        assertTrue(((CheckedTextView) page.countrySpinner.getSelectedView()).isChecked());
        // born in 2002: the month's tens (27 is July) tell the century
        page.nationalIdInput.setText("02270812345");
        // the PEP question opens the statement; accepting it answers "yes" on the form
        Activity verification = app.screen;
        // The PEP statement is started for a result; answerPep accepts it and brings the form back
        // as the screen.
        answerPep(page.pepYesLayout);
        // the document is photographed: camera, shutter, crop, back to the form
        page.addFileButton.performClick();
        // The file-source sheet is posted late, and chooseSource idles past that delay before
        // tapping the camera row.
        chooseSource(R.string.source_camera);
        assertTrue(app.screen instanceof TakePictureActivity);
        // Inside TakePictureActivity, the shutter is the view whose content description is the
        // camera source label.
        clickDescribed(string(R.string.source_camera));
        app.waitFor(() -> described(string(R.string.crop)).isShown());
        clickDescribed(string(R.string.crop));
        // Cropping ends with the screen finishing itself, and returnTo needs that state.
        app.waitFor(() -> app.screen.isFinishing());
        returnTo(verification);
        app.waitFor(() -> page.sendFilesButton.isEnabled());
        page.sendFilesButton.performClick();
        app.waitFor(() -> app.shows(string(R.string.chipin_files_sent)));
        // Reads the stored verification back through the API, using the stored token with a Bearer
        // prefix, so the check does not depend on what the app shows. The birth date traces from
        // the national id: year 02, month 27 (the century-2000 month range) giving 07, and day 08.
        String sent = Api.endpoints().getAccountVerification("Bearer " + Hawk.get("TOKEN")).blockingGet().getData().toString();
        assertTrue(sent, sent.contains("Kowalski") && sent.contains("true") && sent.contains("2002-07-08"));
    }

    @Test
    public void noDocumentKeepsSendingOffAndMissingFieldsAreNamed() throws Exception {
        VerificationPersonStep2BindingBase page = openPersonPage();
        fillPerson(page);
        answerPep(page.pepNoLayout);
        // a document over 5 MB is refused and not attached
        attachDocument(page.addFileButton, 5 * 1024 * 1024 + 1);
        assertEquals(string(R.string.error_file_too_big), ShadowToast.getTextOfLatestToast());
        assertFalse(page.sendFilesButton.isEnabled());
        // picture() rewrites the file from scratch, so the earlier padding is gone and this copy
        // is small.
        attachDocument(page.addFileButton);
        assertTrue(page.sendFilesButton.isEnabled());
        // The checks run in order: last name, then national id, then identity card number. Each
        // one is restored before the next is broken, so each toast names a single missing field.
        page.lastNameInput.setText("");
        page.sendFilesButton.performClick();
        assertEquals(string(R.string.fill_last_name), ShadowToast.getTextOfLatestToast());
        page.lastNameInput.setText("Kowalski");
        // Ten digits, one short of the eleven in the valid id, so the form asks for a PESEL or a
        // birth date.
        page.nationalIdInput.setText("8501011234");
        page.sendFilesButton.performClick();
        assertEquals(string(R.string.fill_pesel_or_birth_date), ShadowToast.getTextOfLatestToast());
        page.nationalIdInput.setText("85010112345");
        page.identityCardNumberInput.setText("");
        page.sendFilesButton.performClick();
        assertEquals(string(R.string.fill_id_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureIsPickedFromTheGalleryCroppedAndAttached() throws Exception {
        VerificationPersonStep2BindingBase page = openPersonPage();
        Activity verification = app.screen;
        page.addFileButton.performClick();
        chooseSource(R.string.source_camera);
        // The gallery route starts from the same camera screen; the view described as the file
        // source starts a chooser for a result.
        clickDescribed(string(R.string.choose_file_source));
        ShadowActivity.IntentForResult pick = asked(intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
        // Answers the chooser the way the system would, with RESULT_OK and the picture's file Uri
        // as data.
        shadowOf(app.screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        app.waitFor(() -> described(string(R.string.crop)).isShown());
        clickDescribed(string(R.string.crop));
        app.waitFor(() -> app.screen.isFinishing());
        returnTo(verification);
        // The attached file is listed under a name ending in .jpeg, even though the picked file is
        // a PNG.
        app.waitFor(() -> AppDriver.all(app.root(), TextView.class).stream().anyMatch(text -> text.getText().toString().endsWith(".jpeg")));
    }

    @Test
    public void anUnverifiedUserIsShownTheBankTransferData() throws Exception {
        // Signed in by hand, without the profile data signIn(email) stores, so the profile loads
        // the user from the backend.
        String token = Api.endpoints().login(Api.appId(), "piotr@example.com", "Haslo123!").blockingGet().getData().getAccessToken();
        Hawk.put("TOKEN", token);
        // The PIN key is the prefix followed by the user's email, matching what signIn(email)
        // builds from EMAIL_ID.
        Hawk.put("ENCRYPTED_PIN_SIXpiotr@example.com", "pin");
        openProfile().getFirstActionLayout().performClick();
        app.waitFor(() -> app.shows("12 3456 7890 1234 5678 9012 3456"));
        assertTrue(app.shows(string(R.string.verification_first_step)));
    }

    @Test
    public void fundraiserDocumentsAreUploaded() throws Exception {
        // The organizer and the signed-in user are the same account here, so the fundraiser is
        // shown to its own organizer.
        openFundraiser("anna@example.com", "Karma dla schroniska w Krakowie");
        app.click(string(R.string.chipin_verify));
        DormeTixBinding binding = DataBindingUtil.getBinding(content());
        // documents of the purpose (the first kind) wait for the organizer's statement
        attachDocument(binding.addFileContainer);
        assertFalse(binding.sendButton.isEnabled());
        // The send button stays disabled until the organizer's statement box is checked, and the
        // wait covers any state change posted after the click.
        binding.checkBoxTerm2.performClick();
        app.waitFor(() -> binding.sendButton.isEnabled());
        binding.sendButton.performClick();
        app.waitFor(() -> app.shows(string(R.string.chipin_files_sent)));
    }

    @Test
    public void aReportNeedsTextAndIsSent() throws Exception {
        // A fundraiser of another organizer, opened while signed in as someone else, which offers
        // the report and message menu items.
        openFundraiser("piotr@example.com", "Wózek dla Tomka");
        shadowOf(app.screen).clickMenuItem(R.id.action_report);
        app.idle();
        ActivityReportBinding binding = DataBindingUtil.getBinding(content());
        assertFalse(binding.submitButton.isEnabled());
        binding.descriptionInput.setText("Podejrzana zbiórka");
        // Runs what the text change posted before the click, so the enabled state seen by the
        // click is current.
        app.idle();
        binding.submitButton.performClick();
        app.waitFor(() -> app.shows(string(R.string.chipin_reported)));
    }

    @Test
    public void aMessageReachesTheOrganizer() throws Exception {
        openFundraiser("piotr@example.com", "Wózek dla Tomka");
        shadowOf(app.screen).clickMenuItem(R.id.action_message);
        app.idle();
        MessageActivityBinding binding = DataBindingUtil.getBinding(content());
        assertFalse(binding.sendButton.isEnabled());
        binding.messageInput.setText("Czy zbiórka jest aktualna?");
        app.idle();
        binding.sendButton.performClick();
        app.waitFor(() -> app.shows(string(R.string.message_sent)));
        // Checks what the backend received, not just the confirmation the app shows.
        assertTrue(backend.lastMessageTo("piotr@example.com").contains("Czy zbiórka jest aktualna?"));
    }

    @Test
    public void aLinkTheAppDoesNotKnowOpensInsideTheApp() throws Exception {
        // A link limited to the app's own package, delivered straight to HomeActivity without the
        // launcher. The splash is skipped, and so is startApp's wait for home.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fundraiser.example/regulamin"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        app.screen = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        app.waitFor(() -> !AppDriver.all(app.screen.getWindow().getDecorView(), WebView.class).isEmpty());
        WebView page = AppDriver.all(app.screen.getWindow().getDecorView(), WebView.class).get(0);
        // The shadow records the URL the WebView was last asked to load.
        assertEquals("https://fundraiser.example/regulamin", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theFirstStartShowsTheWelcomePagesOnce() throws Exception {
        // AppDriver stored the flag as false; deleting it makes this start a first start.
        Hawk.delete("IS_FIRST_OPEN");
        app.screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        app.waitFor(() -> app.screen instanceof WelcomeActivity);
        app.click(string(R.string.skip));
        app.waitFor(() -> app.screen instanceof HomeActivity);
        // The default of true makes this assertion fail if the flag was never written back.
        assertFalse(Hawk.get("IS_FIRST_OPEN", true));
    }

    // --- helpers ---

    private EditProfileBinding openProfile() throws Exception {
        app.startApp();
        // The account tab has to be clicked and the looper run before the profile menu entry
        // exists.
        app.screen.findViewById(R.id.action_account).performClick();
        app.idle();
        app.click(string(R.string.menu_profile));
        assertTrue(app.screen instanceof MyProfileActivity);
        EditProfileBinding profile = DataBindingUtil.getBinding(content());
        // Waits for the click listener so the caller's click on the first action is not lost.
        app.waitFor(() -> profile.getFirstActionLayout().hasOnClickListeners());
        return profile;
    }

    private VerificationPersonStep2BindingBase openPersonPage() throws Exception {
        // Stores the user's data and a PIN and turns off authentication, so the profile opens
        // without a PIN prompt.
        app.signIn("piotr@example.com");
        EditProfileBinding profile = openProfile();
        assertTrue("a user not yet verified sees the verify button", profile.getSecondActionLayout().isShown());
        profile.getSecondActionLayout().performClick();
        // personPage returns null until the form is inflated, so it is polled.
        app.waitFor(() -> personPage() != null);
        return personPage();
    }

    /** A fundraiser of this organizer, opened from a link to it while Anna is signed in. */
    private void openFundraiser(String organizer, String subject) throws Exception {
        // Finds the fundraiser's id among the first 10 of the organizer's own fundraisers; get()
        // throws if the subject is not among them.
        String token = Api.endpoints().login(Api.appId(), organizer, "Haslo123!").blockingGet().getData().getAccessToken();
        String id = Api.endpoints().getUserChipins(token, 10, 0).blockingGet().getData().getChipins().stream()
                .filter(chipin -> subject.equals(chipin.getSubject())).findFirst().get().getId();
        // Overwrites the organizer's token, so the screen is seen by the signed-in user.
        app.signIn();
        Hawk.put("ENCRYPTED_PIN_SIXanna@example.com", "pin");
        // The fundraiser link ends in the id found above and is opened in HomeActivity, which
        // should forward to the fundraiser screen.
        app.screen = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://fundraiser.example/" + id))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();
        app.waitFor(() -> app.screen.getClass().getSimpleName().equals("ChipinActivity") && app.shows(subject));
    }

    private VerificationPersonStep2BindingBase personPage() {
        // Walks every view from the root and returns the first with a step-2 binding.
        for (View view : AppDriver.all(app.root(), View.class)) {
            Object binding = DataBindingUtil.getBinding(view);
            if (binding instanceof VerificationPersonStep2BindingBase) return (VerificationPersonStep2BindingBase) binding;
        }
        return null;
    }

    private void fillPerson(VerificationPersonStep2BindingBase page) throws Exception {
        page.firstNameInput.setText("Piotr");
        page.lastNameInput.setText("Kowalski");
        page.citizenshipInput.setText("polskie");
        // Index 1, the second entry of the spinner.
        page.countrySpinner.setSelection(1);
        page.address1Input.setText("00-001 Warszawa");
        page.address2Input.setText("Prosta 1");
        page.nationalIdInput.setText("85010112345");
        page.identityCardNumberInput.setText("ABC123456");
        // Lets watchers and posted work from the text changes run before the caller continues.
        app.idle();
    }

    /** Answers the PEP question: its statement opens and is accepted. */
    private void answerPep(View answer) throws Exception {
        // Kept so returnTo can give the statement's result to the form that started it.
        Activity verification = app.screen;
        answer.performClick();
        app.idle();
        assertTrue(app.screen instanceof PepStatementActivity);
        // The accept button shows only after the statement is expanded.
        app.click(string(R.string.expand));
        ActivityPepStatementBinding statement = DataBindingUtil.getBinding(content());
        assertTrue(statement.actionButton.isShown());
        statement.actionButton.performClick();
        returnTo(verification);
    }

    /** Adds a document: the source sheet, "file", and the picker's answer as the system gives it. */
    private void attachDocument(View addButton) throws Exception {
        attachDocument(addButton, 0);
    }

    private void attachDocument(View addButton, int padding) throws Exception {
        // Opened for appending, so the padding lands after the PNG bytes; with 0 the file stays as
        // written.
        File document = picture();
        try (FileOutputStream out = new FileOutputStream(document, true)) {
            out.write(new byte[padding]);
        }
        addButton.performClick();
        chooseSource(R.string.source_file);
        ShadowActivity.IntentForResult pick = asked(intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
        // The document's picker is expected under request code 3451; any other code fails here
        // before a result is delivered.
        assertEquals(3451, pick.requestCode);
        shadowOf(app.screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        app.idle();
    }

    /** A picture as the system's picker hands it over. */
    private static File picture() throws Exception {
        // The same cache file is used every time and is truncated by each call.
        File document = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dowód.png");
        try (FileOutputStream out = new FileOutputStream(document)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return document;
    }

    /** The finished screen's result goes back to the screen that asked for it, which shows again. */
    private void returnTo(Activity caller) throws Exception {
        assertTrue(app.screen.isFinishing());
        Intent finished = app.screen.getIntent();
        // Matches the finished screen's own intent with filterEquals against the recorded starts,
        // so the result goes to the request that started it.
        ShadowActivity.IntentForResult asked = asked(finished::filterEquals);
        shadowOf(caller).receiveResult(asked.intent, shadowOf(app.screen).getResultCode(), shadowOf(app.screen).getResultIntent());
        // Only screen is replaced; AppDriver's stack of started screens is left as it was.
        app.screen = caller;
        app.idle();
    }

    private View described(String description) {
        for (View view : AppDriver.all(app.root(), View.class)) {
            // String.valueOf turns a missing description into "null", so views without one do not
            // match real labels.
            if (description.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        }
        throw new AssertionError("nothing described as " + description);
    }

    private void clickDescribed(String description) throws Exception {
        described(description).performClick();
        app.idle();
    }

    /** Taps a row of the file-source sheet, once the sheet (posted 100 ms later) is laid out. */
    private void chooseSource(int title) throws Exception {
        // 200 ms of looper time covers the sheet's 100 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView sheet = AppDriver.all(app.root(), ListView.class).get(0);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            // The first TextView in each row is taken as its title.
            if (AppDriver.all(sheet.getChildAt(i), TextView.class).get(0).getText().toString().equals(string(title))) {
                sheet.performItemClick(sheet.getChildAt(i), i, sheet.getItemIdAtPosition(i));
                app.idle();
                return;
            }
        }
        throw new AssertionError("no source " + string(title));
    }

    /** The start the app asked a result for, found among the starts recorded so far. */
    private ShadowActivity.IntentForResult asked(java.util.function.Predicate<Intent> which) {
        // Each start read is removed from the record, so starts read before the match are gone.
        // Starts with a negative request code were not made for a result and are skipped.
        for (ShadowActivity.IntentForResult start; (start = shadowOf(app.screen).getNextStartedActivityForResult()) != null; ) {
            if (start.requestCode >= 0 && which.test(start.intent)) return start;
        }
        throw new AssertionError("no start for a result");
    }

    private View content() {
        // The first child of the content frame is the layout set by setContentView, where
        // DataBindingUtil finds the screen's binding.
        return ((android.view.ViewGroup) app.screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
