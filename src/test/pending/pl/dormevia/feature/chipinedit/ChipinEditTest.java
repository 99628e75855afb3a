package pl.dormevia.feature.chipinedit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.List;

import app.databinding.ChipinEditBinding;
import app.databinding.RewardAddBinding;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.chipin.Media;
import pl.dormevia.feature.addreward.AddRewardActivity;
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
    private String token;
    private String chipinId;
    private ChipinEditActivity screen;
    private ChipinEditBinding form;

    @Before
    public void openTheEditScreen() throws Exception {
        token = Screens.signIn();
        chipinId = Api.endpoints().postChipin(token, "Remont świetlicy", BigDecimal.ONE, new BigDecimal(3000)).blockingGet().getData().getId();
        screen = Screens.start(ChipinEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChipinEditActivity.class)
                .putExtra("ChipinEditActivity:CHIPIN_ID_EXTRA", chipinId));
        form = screen.getBinding();
        Screens.waitFor(() -> "Remont świetlicy".equals(form.subjectInput.getText().toString()) && !screen.getViewModel().isActive());
    }

    @Test
    public void savesTextsAmountsEndDateAndOptions() throws Exception {
        form.subjectInput.setText("Remont świetlicy na Woli");
        form.targetInput.setText("4500");
        form.indexableCheckBox.performClick();
        clickDateEnd();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(2031, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("30.06.2031", screen.getViewModel().getDateText().get());

        save();
        Screens.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ChipinData saved = load();
        assertEquals("Remont świetlicy na Woli", saved.getSubject());
        assertEquals(4500, saved.getTargetSum().intValue());
        assertFalse(saved.getIndexable());
        assertEquals("2031-06-30", saved.getDateEnds().toString("yyyy-MM-dd"));
    }

    @Test
    public void aDescriptionEditMarksTheFormChangedAndIsSaved() throws Exception {
        assertFalse(screen.getViewModel().getHasChangeOccurred().get());
        form.descriptionEditor.setText("Nowe okna i podłoga.");
        form.descriptionEditor.setSelection(0, 9);
        form.descriptionEditor.setBold();
        assertTrue(screen.getViewModel().getHasChangeOccurred().get());
        save();
        Screens.waitFor(screen::isFinishing);
        assertEquals("<b>Nowe okna</b> i podłoga.", load().getContent());
    }

    @Test
    public void saveRefusesAnEmptySubject() throws Exception {
        form.subjectInput.setText("");
        save();
        Screens.waitFor(() -> dialogShows(R.string.enter_missing_data));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void turnsTheFundraiserOffAfterTheConfirmDialog() throws Exception {
        form.turnOffButton.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(screen::isFinishing);
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("ChipinEditActivity:CHIPIN_DISABLED_EXTRA", false));
        assertEquals("turned_off", load().getChipsStatus().getName());
    }

    @Test
    public void addsVideoLinksRefusesOtherLinksDeletesAndReordersMedia() throws Exception {
        addVideoLink(R.string.youtube, "https://www.youtube.com/watch?v=abc123");
        addVideoLink(R.string.vimeo, "https://vimeo.com/76979871");
        addVideoLink(R.string.youtube, "https://example.com/film");
        Screens.waitFor(() -> Screens.texts(screen.getWindow().getDecorView()).contains("Obsługujemy filmy z YouTube i Vimeo."));
        assertEquals(2, medias().size());

        // drag the second tile before the first, then save: the new order is sent
        RecyclerView tiles = form.mediaRecycler;
        ChipinEditActivity.ReorderCallback drag = new ChipinEditActivity.ReorderCallback(screen);
        RecyclerView.ViewHolder second = tiles.findViewHolderForAdapterPosition(1);
        drag.onMove(tiles, second, tiles.findViewHolderForAdapterPosition(0));
        drag.clearView(tiles, second);
        Screens.waitFor(() -> screen.getViewModel().getHasChangeOccurred().get());
        save();
        Screens.waitFor(screen::isFinishing);
        assertEquals("vimeo", medias().get(0).getService());

        reopen();
        form.mediaRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        tapSheetRow(R.string.delete_video);
        Screens.waitFor(() -> medias().size() == 1);
    }

    @Test
    public void uploadsACoverPhotoThroughTheCropperAndAVideoFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.mediaRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        tapSheetRow(R.string.take_or_choose_photo);
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.theartofdev.edmodo.cropper.CropImageActivity", crop.getComponent().getClassName());
        File cropped = file("cover.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
                new com.theartofdev.edmodo.cropper.CropImage.ActivityResult(null, Uri.fromFile(cropped), null, null)));
        Screens.waitFor(() -> medias().size() == 1);
        assertEquals(Media.MediaType.Picture, medias().get(0).getType());

        form.mediaRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        tapSheetRow(R.string.choose_video_file);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("wesele.mp4", new byte[]{0, 0, 0, 20}))));
        Screens.waitFor(() -> medias().size() == 2);
        assertEquals(Media.MediaType.Video, medias().get(1).getType());
    }

    @Test
    public void recordsAVideoAndUploadsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.mediaRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        tapSheetRow(R.string.record_video);
        Intent record = shadowOf(screen).getNextStartedActivityForResult().intent;
        RecordActivity camera = Screens.start(RecordActivity.class, record);
        camera.getBinding().switchButton.performClick();
        Thread.sleep(50);
        camera.getBinding().closeButton.performClick();
        Screens.waitFor(() -> camera.getViewModel().getCameraVisible().get());
        assertEquals(android.view.View.VISIBLE, camera.getBinding().playerView.getVisibility());
        camera.getBinding().flashButton.performClick();
        assertTrue(camera.isFinishing());

        shadowOf(screen).receiveResult(record, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Screens.waitFor(() -> medias().size() == 1);
        assertEquals(Media.MediaType.Video, medias().get(0).getType());
    }

    @Test
    public void addsEditsAndDeletesARewardAndRefusesOneWithoutItsTitle() throws Exception {
        form.addRewardButton.performClick();
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddRewardActivity reward = Screens.start(AddRewardActivity.class, add);
        RewardAddBinding rewardForm = reward.getBinding();
        rewardForm.descriptionErrorView.setText("Kubek z logo");
        rewardForm.amountView.setText("50");
        saveReward(reward);
        Screens.waitFor(() -> dialogShows(R.string.enter_missing_data));
        ShadowDialog.getLatestDialog().dismiss();

        rewardForm.titleErrorView.setText("Ceramiczny kubek z logo świetlicy, wypalany ręcznie przez dzieci z zajęć.");
        saveReward(reward);
        Screens.waitFor(reward::isFinishing);
        shadowOf(screen).receiveResult(add, shadowOf(reward).getResultCode(), shadowOf(reward).getResultIntent());
        Screens.waitFor(() -> form.rewardsRecycler.getAdapter() != null && form.rewardsRecycler.getAdapter().getItemCount() == 1);
        Award saved = load().getAwards().get(0);
        assertEquals("Kubek z logo", saved.getTitle());

        // an existing reward opens filled in and can be saved
        Screens.all(form.rewardsRecycler, androidx.appcompat.widget.AppCompatImageView.class).get(0).performClick();
        tapSheetRow(R.string.edit_reward);
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddRewardActivity editing = Screens.start(AddRewardActivity.class, edit);
        Screens.waitFor(() -> !editing.getViewModel().getIgnoreChanges());
        assertEquals("Kubek z logo", editing.getBinding().descriptionErrorView.getText().toString());
        editing.getBinding().amountView.setText("60");
        saveReward(editing);
        Screens.waitFor(editing::isFinishing);
        shadowOf(screen).receiveResult(edit, shadowOf(editing).getResultCode(), shadowOf(editing).getResultIntent());
        assertEquals(60, load().getAwards().get(0).getAmount().intValue());

        Screens.all(form.rewardsRecycler, androidx.appcompat.widget.AppCompatImageView.class).get(0).performClick();
        tapSheetRow(R.string.delete_reward);
        Screens.waitFor(() -> form.rewardsRecycler.getVisibility() != android.view.View.VISIBLE);
        assertTrue(load().getAwards() == null || load().getAwards().isEmpty());
    }

    private void addVideoLink(int service, String link) throws Exception {
        form.mediaRecycler.findViewHolderForAdapterPosition(form.mediaRecycler.getAdapter().getItemCount() - 1).itemView.performClick();
        tapSheetRow(R.string.add_video_link);
        tapSheetRow(service);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(link);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> !screen.getViewModel().getLoading().get());
    }

    private void tapSheetRow(int label) throws Exception {
        ListView list = screen.menuSheet.findViewById(R.id.list);
        String text = RuntimeEnvironment.getApplication().getString(label);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            MenuItem item = (MenuItem) list.getAdapter().getItem(i);
            if (text.contentEquals(item.getTitle())) {
                list.performItemClick(null, i, item.getItemId());
                Screens.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no sheet row " + text);
    }

    private void clickDateEnd() {
        ((android.view.ViewGroup) form.getRoot().findViewById(R.id.date_end_tv)).getChildAt(0).performClick();
    }

    private void save() throws Exception {
        screen.invalidateOptionsMenu();
        Screens.waitFor(() -> true);
        screen.onOptionsItemSelected(shadowOf(screen).getOptionsMenu().findItem(R.id.action_save));
    }

    private static void saveReward(AddRewardActivity reward) throws Exception {
        reward.invalidateOptionsMenu();
        Screens.waitFor(() -> true);
        reward.onOptionsItemSelected(shadowOf(reward).getOptionsMenu().findItem(R.id.action_save));
    }

    private void reopen() throws Exception {
        screen = Screens.start(ChipinEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChipinEditActivity.class)
                .putExtra("ChipinEditActivity:CHIPIN_ID_EXTRA", chipinId));
        form = screen.getBinding();
        Screens.waitFor(() -> !screen.getViewModel().isActive() && form.mediaRecycler.getAdapter().getItemCount() > 0);
    }

    private ChipinData load() {
        return Api.endpoints().getChipinWithToken(chipinId, token).blockingGet().getData();
    }

    private List<Media> medias() {
        return Api.endpoints().getChipinMedias(chipinId, token).blockingGet().getData();
    }

    private static File file(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static boolean dialogShows(int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && Screens.texts(dialog.getWindow().getDecorView()).contains(RuntimeEnvironment.getApplication().getString(text));
    }
}
