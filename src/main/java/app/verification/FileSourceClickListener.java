/*
 * Shows the document source choices: the camera item opens TakePictureActivity, and the file item
 * opens a system chooser for JPEG, PNG or PDF files. Any tap, even on an unknown item, then closes
 * the sheet.
 */
package app.verification;

import android.content.Intent;
import android.view.MenuItem;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;

import app.databinding.ActivityVerificationBinding;
import pl.dormevia.R;
import pl.dormevia.feature.takepicture.TakePictureActivity;
import pl.dormevia.feature.verification.VerificationActivity;

/**
 * The document source sheet: the camera returns under 777, a picked file under 3451 (both read in
 * VerificationFragment.onActivityResult); the sheet closes after each choice.
 */
public final class FileSourceClickListener implements MenuSheetView.OnMenuItemClickListener {
    public final VerificationFragment fragment;

    public FileSourceClickListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.source_camera) {
            TakePictureActivity.Companion.start(fragment.getView(), true, false, true);
        } else if (menuItem.getItemId() == R.id.source_file) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "application/pdf"});
            // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The result request is made through the host activity rather than the fragment.
            fragment.getActivity().startActivityForResult(Intent.createChooser(intent, fragment.getString(R.string.choose_file_source)), 3451);
        }
        // This assumes the host is a VerificationActivity whose binding is an
        // ActivityVerificationBinding; any other host throws ClassCastException here.
        BottomSheetLayout bottomSheet = ((ActivityVerificationBinding) ((VerificationActivity) fragment.getActivity()).getBinding()).bottomSheet;
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
        }
        // Returning true marks the click as consumed.
        return true;
    }
}
