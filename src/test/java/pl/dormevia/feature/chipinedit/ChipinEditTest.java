/*
 * Drives the fundraiser edit screen the way its organizer would. Setup signs in and creates a
 * fresh fundraiser through the API. It then finds the fundraiser on the home list, opens it and
 * taps Edit. Tests change the form's binding, answer dialogs and bottom-sheet rows, and tap menu
 * items through the options menu. Results are read back from the server with the stored token and
 * id. Screens post delayed work, so every wait here moves the main looper clock forward. leave()
 * waits for a screen to finish and then goes back, so its result reaches the screen below.
 */
package pl.dormevia.feature.chipinedit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.hawk.Hawk;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import app.databinding.ChipinEditBinding;
import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.chipin.Media;
import pl.dormevia.feature.addreward.AddRewardActivity;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.record.RecordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing a fundraiser as its organizer: texts, amounts, end date and options, the description,
 * turning it off, its media and rewards; the screen is opened as the fundraiser's action strip opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChipinEditTest {
    private final AppDriver app = new AppDriver();
    /**
     * Set in openTheEditScreen; load and medias use them to read the server's copy of this test's
     * fundraiser.
     */
    private String token;
    private String chipinId;
    /**
     * The fundraiser screen under the edit screen, kept so fundraiserShows can inspect it after
     * the edit screen closes.
     */
    private Activity fundraiser;
    /**
     * Replaced each time openFromTheActionStrip runs, so a reopened edit screen gets a fresh
     * binding.
     */
    private ChipinEditActivity screen;
    private ChipinEditBinding form;

    @Before
    public void openTheEditScreen() throws Exception {
        Hawk.put("ENCRYPTED_PIN_SIXanna@example.com", "pin"); // she has set her PIN: the home screen asks for none
        token = app.signIn();
        // Each test gets its own new fundraiser. Its 3000 target is the value the save test later
        // raises to 4500.
        chipinId = Api.endpoints().postChipin(token, "Remont świetlicy", BigDecimal.ONE, new BigDecimal(3000)).blockingGet().getData().getId();
        app.startApp();
        waitFor(() -> {
            // the organizer finds it on the home list, among the needs
            RecyclerView list = AppDriver.all(app.root(), RecyclerView.class).get(0);
            // The list lays out only the rows near its scroll position, so rows are scrolled into
            // view one at a time until the title shows or the items run out.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && !app.shows("Remont świetlicy"); i++) {
                list.scrollToPosition(i);
                app.idle();
            }
            return app.shows("Remont świetlicy");
        });
        app.click("Remont świetlicy");
        // Waits until the fundraiser screen shows its Edit label, which openFromTheActionStrip
        // taps.
        waitFor(() -> app.screen instanceof ChipinActivity && app.shows(text(R.string.edit)));
        fundraiser = app.screen;
        openFromTheActionStrip();
    }

    @Test
    public void savesTextsAmountsEndDateAndOptions() throws Exception {
        form.subjectInput.setText("Remont świetlicy na Woli");
        form.targetInput.setText("4500");
        // One click flips the option. The saved value is asserted false, so the fundraiser starts
        // out indexable.
        form.indexableCheckBox.performClick();
        ((ViewGroup) form.getRoot().findViewById(R.id.date_end_tv)).getChildAt(0).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June: the form shows 30.06.2031 and the
        // server stores 2031-06-30.
        picker.getDatePicker().updateDate(2031, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> app.shows("30.06.2031"));

        // Saving makes the edit screen finish. Going back brings the fundraiser screen forward,
        // and it then shows the new title.
        save();
        leave();
        waitFor(() -> fundraiserShows("Remont świetlicy na Woli"));
        ChipinData saved = load();
        assertEquals(4500, saved.getTargetSum().intValue());
        assertFalse(saved.getIndexable());
        assertEquals("2031-06-30", saved.getDateEnds().toString("yyyy-MM-dd"));
    }

    @Test
    public void aDescriptionEditMarksTheFormChangedAndIsSaved() throws Exception {
        // A freshly opened form has no change flagged, so the flag below can only come from the
        // description edit.
        assertFalse(screen.getViewModel().getHasChangeOccurred().get());
        form.descriptionEditor.setText("Nowe okna i podłoga.");
        form.descriptionEditor.setSelection(0, 9);
        // The selection 0 to 9 covers the first two words, nine characters including the space.
        // Only those are wrapped in b tags in the saved HTML.
        form.descriptionEditor.setBold();
        assertTrue(screen.getViewModel().getHasChangeOccurred().get());
        save();
        leave();
        assertEquals("<b>Nowe okna</b> i podłoga.", load().getContent());
    }

    @Test
    public void saveRefusesAnEmptySubject() throws Exception {
        form.subjectInput.setText("");
        save();
        waitFor(() -> app.shows(text(R.string.enter_missing_data)));
        // The missing-data message leaves the edit screen open, so nothing typed is lost.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void turnsTheFundraiserOffAfterTheConfirmDialog() throws Exception {
        app.click(text(R.string.turn_off_chipin));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        leave();
        waitFor(() -> app.shows(text(R.string.chipin_disabled)));
        assertEquals("turned_off", load().getChipsStatus().getName());
    }

    @Test
    public void addsVideoLinksRefusesOtherLinksDeletesAndReordersMedia() throws Exception {
        addVideoLink(R.string.youtube, "https://www.youtube.com/watch?v=abc123");
        addVideoLink(R.string.vimeo, "https://vimeo.com/76979871");
        // The first two links go to the two supported services. This third one is refused with a
        // message, and its dialog must be dismissed before going on.
        addVideoLink(R.string.youtube, "https://example.com/film");
        waitFor(() -> app.shows("Obsługujemy filmy z YouTube i Vimeo."));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(2, medias().size());

        // drag the second tile before the first, then save: the new order is sent
        RecyclerView tiles = form.mediaRecycler;
        // The drag is driven through the screen's reorder callback. onMove moves the tile at
        // position 1 before the one at 0, and clearView ends the drag. The test then waits for the
        // change flag before saving.
        ChipinEditActivity.ReorderCallback drag = new ChipinEditActivity.ReorderCallback(screen);
        RecyclerView.ViewHolder second = tiles.findViewHolderForAdapterPosition(1);
        drag.onMove(tiles, second, tiles.findViewHolderForAdapterPosition(0));
        drag.clearView(tiles, second);
        waitFor(() -> screen.getViewModel().getHasChangeOccurred().get());
        save();
        leave();
        // The vimeo link was added second, so coming back first proves the new order was sent.
        assertEquals("vimeo", medias().get(0).getService());

        // The edit screen closed on save, so it is opened again and form is rebound.
        openFromTheActionStrip();
        // Two media plus the trailing add tile make three tiles. Position 0 now holds the vimeo
        // link.
        tile(0, 3).performClick();
        tapSheetRow(R.string.delete_video);
        waitFor(() -> medias().size() == 1);
    }

    @Test
    public void uploadsACoverPhotoThroughTheCropperAndAVideoFile() throws Exception {
        // Granted beforehand, so the photo flow goes on to the cropper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With no media yet, the only tile, at position 0, opens the media sheet.
        form.mediaRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        tapSheetRow(R.string.take_or_choose_photo);
        waitFor(() -> app.screen instanceof CropImageActivity);
        // the system's picker hands the cropper a photo; the user crops it
        Bitmap photo = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The PNG file is delivered as the result of the request the cropper started, just as the
        // system picker would deliver it.
        shadowOf(app.screen).receiveResult(lastStartedForResult(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> AppDriver.all(app.root(), CropImageView.class).get(0).getImageUri() != null);
        ((CropImageActivity) app.screen).cropImage(); // its "Crop" action
        leave();
        waitFor(() -> medias().size() == 1);
        assertEquals(Media.MediaType.Picture, medias().get(0).getType());

        // One photo plus the add tile make two tiles, and the add tile is at position 1.
        tile(1, 2).performClick();
        tapSheetRow(R.string.choose_video_file);
        // Four bytes in a file named .mp4 are enough here for the server to list the upload as a
        // Video.
        shadowOf(screen).receiveResult(lastStartedForResult(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("wesele.mp4", new byte[]{0, 0, 0, 20}))));
        waitFor(() -> medias().size() == 2);
        assertEquals(Media.MediaType.Video, medias().get(1).getType());
    }

    @Test
    public void recordsAVideoAndUploadsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.mediaRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        tapSheetRow(R.string.record_video);
        waitFor(() -> app.screen instanceof RecordActivity);
        RecordActivity camera = (RecordActivity) app.screen;
        camera.getBinding().switchButton.performClick();
        Thread.sleep(50);
        camera.getBinding().closeButton.performClick();
        waitFor(() -> camera.getViewModel().getCameraVisible().get());
        assertEquals(View.VISIBLE, camera.getBinding().playerView.getVisibility());
        camera.getBinding().flashButton.performClick();
        // The camera screen finishes by itself after recording. Going back returns to the edit
        // screen, and the server then lists one Video.
        leave();
        waitFor(() -> medias().size() == 1);
        assertEquals(Media.MediaType.Video, medias().get(0).getType());
    }

    @Test
    public void addsEditsAndDeletesARewardAndRefusesOneWithoutItsTitle() throws Exception {
        form.addRewardButton.performClick();
        waitFor(() -> app.screen instanceof AddRewardActivity);
        AddRewardActivity reward = (AddRewardActivity) app.screen;
        // The text typed into descriptionErrorView is what comes back as the reward's title later
        // on. With titleErrorView still empty, the first save is refused.
        reward.getBinding().descriptionErrorView.setText("Kubek z logo");
        reward.getBinding().amountView.setText("50");
        save();
        waitFor(() -> app.shows(text(R.string.enter_missing_data)));
        ShadowDialog.getLatestDialog().dismiss();

        reward.getBinding().titleErrorView.setText("Ceramiczny kubek z logo świetlicy, wypalany ręcznie przez dzieci z zajęć.");
        // a limit no count can reach is asked for again, as missing data
        reward.getBinding().limitView.setText("99999999999");
        save();
        waitFor(() -> app.shows(text(R.string.enter_missing_data)));
        ShadowDialog.getLatestDialog().dismiss();
        // An empty limit is accepted, and the reward is saved.
        reward.getBinding().limitView.setText("");
        save();
        leave();
        // The saved reward appears as the single row of the rewards list.
        waitFor(() -> form.rewardsRecycler.getAdapter() != null && form.rewardsRecycler.getAdapter().getItemCount() == 1);
        assertEquals("Kubek z logo", load().getAwards().get(0).getTitle());

        // an existing reward opens filled in and can be saved
        AppDriver.all(form.rewardsRecycler, AppCompatImageView.class).get(0).performClick();
        tapSheetRow(R.string.edit_reward);
        // Waits until the reward screen stops ignoring changes, so the edits below count as
        // changes and its fields are filled in.
        waitFor(() -> app.screen instanceof AddRewardActivity && !((AddRewardActivity) app.screen).getViewModel().getIgnoreChanges());
        AddRewardActivity editing = (AddRewardActivity) app.screen;
        assertEquals("Kubek z logo", editing.getBinding().descriptionErrorView.getText().toString());
        editing.getBinding().amountView.setText("60");
        save();
        leave();
        assertEquals(60, load().getAwards().get(0).getAmount().intValue());

        AppDriver.all(form.rewardsRecycler, AppCompatImageView.class).get(0).performClick();
        tapSheetRow(R.string.delete_reward);
        // Once its only reward is deleted, the rewards list is no longer shown.
        waitFor(() -> form.rewardsRecycler.getVisibility() != View.VISIBLE);
        assertTrue(load().getAwards() == null || load().getAwards().isEmpty());
    }

    private void openFromTheActionStrip() throws Exception {
        app.click(text(R.string.edit));
        // The binding is taken only once the edit screen is on top and its view model reports not
        // active.
        waitFor(() -> app.screen instanceof ChipinEditActivity && !((ChipinEditActivity) app.screen).getViewModel().isActive());
        screen = (ChipinEditActivity) app.screen;
        form = screen.getBinding();
    }

    private void addVideoLink(int service, String link) throws Exception {
        // The last tile is the add tile. Passing the current count means the wait is only for that
        // tile to be laid out.
        tile(form.mediaRecycler.getAdapter().getItemCount() - 1, form.mediaRecycler.getAdapter().getItemCount()).performClick();
        tapSheetRow(R.string.add_video_link);
        tapSheetRow(service);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(link);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for the view model's loading flag to clear, so each link is handled before the
        // next one is added.
        waitFor(() -> !screen.getViewModel().getLoading().get());
    }

    /** The media tile at this position, once the row shows this many tiles. */
    private View tile(int position, int tiles) throws Exception {
        waitFor(() -> form.mediaRecycler.getAdapter().getItemCount() == tiles && form.mediaRecycler.findViewHolderForAdapterPosition(position) != null);
        return form.mediaRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapSheetRow(int label) throws Exception {
        // Rows of the screen's bottom sheet are matched by title against the string resource. A
        // missing row fails the test.
        ListView list = screen.menuSheet.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            MenuItem item = (MenuItem) list.getAdapter().getItem(i);
            if (text(label).contentEquals(item.getTitle())) {
                list.performItemClick(null, i, item.getItemId());
                app.idle();
                return;
            }
        }
        throw new AssertionError("no sheet row " + text(label));
    }

    private void save() throws Exception {
        tapMenu(R.id.action_save);
    }

    /** Taps an item of the screen's menu. */
    private void tapMenu(int id) throws Exception {
        // The menu is rebuilt first, so the item found reflects the screen's current state. It is
        // then passed straight to onOptionsItemSelected, as a tap would be.
        app.screen.invalidateOptionsMenu();
        app.idle();
        app.screen.onOptionsItemSelected(shadowOf(app.screen).getOptionsMenu().findItem(id));
    }

    /** The screen closes by itself with its result, and the screen under it gets it. */
    private void leave() throws Exception {
        Activity left = app.screen;
        // isFinishing turns true once the screen calls finish. app.back then brings the screen
        // below forward, and it receives the result.
        waitFor(left::isFinishing);
        app.back();
    }

    /** Waits as the user does, the clock running (the screens post delayed work). */
    private void waitFor(AppDriver.Check check) throws Exception {
        app.waitFor(() -> {
            // Each check first moves the main looper clock on by 100 ms, so delayed posts run
            // while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return check.holds();
        });
    }

    /** The fundraiser screen, scrolled to its top, shows this text. */
    private boolean fundraiserShows(String text) {
        View shown = fundraiser.getWindow().getDecorView();
        // Scrolls the fundraiser screen's list to the top first, since the title row must be laid
        // out to be found among the TextViews.
        AppDriver.all(shown, RecyclerView.class).get(0).scrollToPosition(0);
        return AppDriver.all(shown, TextView.class).stream().anyMatch(view -> text.equals(view.getText().toString()));
    }

    /** The latest activity the app started for a result (the list holds the newest first). */
    private Intent lastStartedForResult() {
        // The first entry is kept, and the loop then takes every remaining entry. A later call
        // therefore sees only requests started after this one.
        Intent last = shadowOf(app.screen).getNextStartedActivityForResult().intent;
        while (shadowOf(app.screen).getNextStartedActivityForResult() != null) {
            // older ones
        }
        return last;
    }

    private ChipinData load() {
        return Api.endpoints().getChipinWithToken(chipinId, token).blockingGet().getData();
    }

    private List<Media> medias() {
        return Api.endpoints().getChipinMedias(chipinId, token).blockingGet().getData();
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // Writes the bytes to a file in the cache, so a file Uri can be handed back as a picker's
        // result.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
