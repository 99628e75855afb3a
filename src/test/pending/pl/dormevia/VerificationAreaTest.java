package pl.dormevia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityReportBinding;
import app.databinding.ActivityTakePictureBinding;
import app.databinding.DormeTixBinding;
import app.databinding.MessageActivityBinding;
import app.databinding.VerificationPersonStep2BindingBase;
import backend.Backend;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.feature.dormetix.DormeTixActivity;
import pl.dormevia.feature.message.MessageActivity;
import pl.dormevia.feature.pepstatement.PepStatementActivity;
import pl.dormevia.feature.report.ReportActivity;
import pl.dormevia.feature.takepicture.TakePictureActivity;
import pl.dormevia.feature.verification.VerificationActivity;
import pl.dormevia.feature.webview.WebviewActivity;
import pl.dormevia.feature.welcome.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The verification area's jobs through their screens, against the backend replacement: identity
 * verification with a PEP statement and a document, its field checks and the zero-file refusal;
 * photo taking and cropping; fundraiser documents; report and message; the in-app web page; the
 * welcome pages on the first start. (Waits for the start path to compile, like StartTest.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationAreaTest {
    private Backend backend;
    private Activity screen;
    private String token;

    @Before
    public void setUp() {
        backend = Backend.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d7e21b864");
        token = Api.endpoints().login(Api.appId(), "anna@example.com", "Haslo123!").blockingGet().getData().getAccessToken();
        Hawk.put("TOKEN", token);
        Hawk.put("IS_FIRST_OPEN", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void identityIsVerifiedWithThePepStatementAndADocument() throws Exception {
        VerificationPersonStep2BindingBase page = openPersonPage();
        fillPerson(page, "85010112345");
        // the PEP question opens the statement; accepting it answers "yes" on the form
        Activity verification = screen;
        page.pepYesLayout.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult statement = shadowOf(verification).getNextStartedActivityForResult();
        open(statement.intent);
        assertTrue(screen instanceof PepStatementActivity);
        clickText(screen.getString(R.string.pep_accept));
        assertTrue(screen.isFinishing());
        shadowOf(verification).receiveResult(statement.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        screen = verification;
        attachDocument(page.addFileButton);
        waitFor(() -> page.sendFilesButton.isEnabled());
        page.sendFilesButton.performClick();
        waitFor(() -> texts().contains(screen.getString(R.string.chipin_files_sent)));
        String sent = Api.endpoints().getAccountVerification("Bearer " + token).blockingGet().getData().toString();
        assertTrue(sent, sent.contains("Nowak") && sent.contains("true"));
    }

    @Test
    public void noDocumentKeepsSendingOffAndMissingFieldsAreNamed() throws Exception {
        VerificationPersonStep2BindingBase page = openPersonPage();
        fillPerson(page, "85010112345");
        assertFalse(page.sendFilesButton.isEnabled());
        attachDocument(page.addFileButton);
        page.lastNameInput.setText("");
        page.sendFilesButton.performClick();
        assertEquals(screen.getString(R.string.fill_last_name), ShadowToast.getTextOfLatestToast());
        page.lastNameInput.setText("Nowak");
        page.nationalIdInput.setText("8501011234");
        page.sendFilesButton.performClick();
        assertEquals(screen.getString(R.string.fill_pesel_or_birth_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stepOneShowsTheBankTransferData() throws Exception {
        open(new Intent(app(), VerificationActivity.class).putExtra("VerificationActivity:VERIFICATION_TYPE", 1));
        waitFor(() -> texts().contains("12 3456 7890 1234 5678 9012 3456"));
        assertTrue(texts().contains(screen.getString(R.string.verification_first_step)));
    }

    @Test
    public void aPhotoIsTakenCroppedAndReturned() throws Exception {
        open(new Intent(app(), TakePictureActivity.class));
        ActivityTakePictureBinding binding = ((TakePictureActivity) screen).getBinding();
        // the shutter (the one image button besides gallery, crop and discard), then "crop" once the
        // photo is in the cropper
        for (View button : all(binding.getRoot(), androidx.appcompat.widget.AppCompatImageView.class)) {
            if (button != binding.galleryButton && button != binding.flashButton && button != binding.switchButton && button.isShown()) {
                button.performClick();
            }
        }
        waitFor(() -> binding.flashButton.isShown());
        binding.flashButton.performClick();
        waitFor(() -> screen.isFinishing());
        Uri photo = shadowOf(screen).getResultIntent().getParcelableExtra("RecordActivity:PHOTO_URI_EXTRA");
        byte[] jpeg = java.nio.file.Files.readAllBytes(new File(photo.getPath()).toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void fundraiserDocumentsAreUploaded() throws Exception {
        String chipinId = ownChipinId();
        open(new Intent(app(), DormeTixActivity.class).putExtra("DormeTixActivity:CHIPIN_ID_EXTRA", chipinId));
        DormeTixBinding binding = ((DormeTixActivity) screen).getBinding();
        binding.documentsBottomContainer.performClick();
        attachDocument(binding.addFileContainer);
        waitFor(() -> binding.sendButton.isEnabled());
        binding.sendButton.performClick();
        waitFor(() -> texts().contains(screen.getString(R.string.chipin_files_sent)));
    }

    @Test
    public void aReportNeedsTextAndIsSent() throws Exception {
        ChipinData chipin = Api.endpoints().getChipin(ownChipinId()).blockingGet().getData();
        open(new Intent(app(), ReportActivity.class).putExtra("ReportActivity:CHIPIN_ITEM_EXTRA", chipin));
        ActivityReportBinding binding = ((ReportActivity) screen).getBinding();
        idle();
        assertFalse(binding.submitButton.isEnabled());
        binding.descriptionInput.setText("Podejrzana zbiórka");
        idle();
        binding.submitButton.performClick();
        waitFor(() -> texts().contains(screen.getString(R.string.chipin_reported)));
    }

    @Test
    public void aMessageReachesTheOrganizer() throws Exception {
        ChipinData chipin = Api.endpoints().getChipin(ownChipinId()).blockingGet().getData();
        open(new Intent(app(), MessageActivity.class).putExtra("MessageActivity:CHIPIN_ITEM_EXTRA", chipin));
        MessageActivityBinding binding = ((MessageActivity) screen).getBinding();
        EditText input = all(binding.getRoot(), EditText.class).get(0);
        input.setText("Czy zbiórka jest aktualna?");
        idle();
        clickFirstShown(binding.getRoot(), Button.class, null);
        waitFor(() -> texts().contains(screen.getString(R.string.message_sent)));
        assertTrue(backend.lastMessageTo("anna@example.com").contains("Czy zbiórka jest aktualna?"));
    }

    @Test
    public void aWebPageOpensInsideTheApp() throws Exception {
        WebviewActivity.launch(app(), "https://fundraiser.example/regulamin");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        open(started);
        WebView webView = all(screen.getWindow().getDecorView(), WebView.class).get(0);
        assertEquals("https://fundraiser.example/regulamin", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theFirstStartShowsTheWelcomePagesOnce() throws Exception {
        Hawk.put("IS_FIRST_OPEN", true);
        screen = Robolectric.buildActivity(pl.dormevia.feature.splash.SplashActivity.class).setup().get();
        waitFor(() -> screen instanceof WelcomeActivity);
        clickText(screen.getString(R.string.skip));
        waitFor(() -> screen.getClass().getSimpleName().equals("HomeActivity"));
        assertFalse(Hawk.get("IS_FIRST_OPEN", true));
    }

    @Test
    public void theContactFormAndTrackingAddressWaitForTheirApi() throws Exception {
        open(new Intent(app(), pl.dormevia.feature.contact.ContactActivity.class));
        app.databinding.ActivityContactBinding contact = ((pl.dormevia.feature.contact.ContactActivity) screen).getBinding();
        idle();
        assertFalse(contact.sendButton.isEnabled());
        contact.messageEdit.setText("Pytanie o wypłatę");
        idle();
        contact.sendButton.performClick();
        assertEquals("WAITING FOR API", ShadowToast.getTextOfLatestToast());

        open(new Intent(app(), pl.dormevia.feature.trackingaddress.TrackingAddressActivity.class)
                .putExtra("TrackingAddressActivity:CHIPIN_ID_EXTRA", ownChipinId()));
        app.databinding.ActivityTrackingAddressBinding tracking = ((pl.dormevia.feature.trackingaddress.TrackingAddressActivity) screen).getBinding();
        tracking.addressInput.setText("https://tracking.example/abc");
        idle();
        tracking.submitButton.performClick();
        assertEquals("WAITING FOR API", ShadowToast.getTextOfLatestToast());
    }

    // --- helpers ---

    private VerificationPersonStep2BindingBase openPersonPage() throws Exception {
        open(new Intent(app(), VerificationActivity.class).putExtra("VerificationActivity:VERIFICATION_TYPE", 2));
        waitFor(() -> personPage() != null);
        return personPage();
    }

    private VerificationPersonStep2BindingBase personPage() {
        for (View view : all(screen.getWindow().getDecorView(), View.class)) {
            Object binding = androidx.databinding.DataBindingUtil.getBinding(view);
            if (binding instanceof VerificationPersonStep2BindingBase) return (VerificationPersonStep2BindingBase) binding;
        }
        return null;
    }

    private void fillPerson(VerificationPersonStep2BindingBase page, String pesel) throws Exception {
        page.firstNameInput.setText("Anna");
        page.lastNameInput.setText("Nowak");
        page.citizenshipInput.setText("polskie");
        page.countrySpinner.setSelection(1);
        page.address1Input.setText("00-001 Warszawa");
        page.address2Input.setText("Prosta 1");
        page.nationalIdInput.setText(pesel);
        page.identityCardNumberInput.setText("ABC123456");
        idle();
    }

    /** Add a document: the source sheet, "file", and the picker's answer as the system gives it. */
    private void attachDocument(View addButton) throws Exception {
        addButton.performClick();
        waitFor(() -> texts().contains(screen.getString(R.string.source_file)));
        clickText(screen.getString(R.string.source_file));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(3451, pick.requestCode);
        File document = new File(app().getCacheDir(), "dowod.png");
        try (FileOutputStream out = new FileOutputStream(document)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        idle();
    }

    private String ownChipinId() {
        return Api.endpoints().getUserChipins(token, 1, 0).blockingGet().getData().getChipins().get(0).getId();
    }

    private void open(Intent intent) throws Exception {
        screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
    }

    private void idle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(Check check) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!check.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(50);
        }
    }

    private void clickText(String text) {
        for (TextView view : all(screen.getWindow().getDecorView(), TextView.class)) {
            if (text.equals(view.getText().toString()) && view.isShown()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static <T extends View> void clickFirstShown(View root, Class<T> type, View except) {
        for (T view : all(root, type)) {
            if (view != except && view.isShown() && view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
        }
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        for (TextView view : all(screen.getWindow().getDecorView(), TextView.class)) out.add(view.getText().toString());
        return out;
    }

    private static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    private static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }

    interface Check {
        boolean holds() throws Exception;
    }
}
