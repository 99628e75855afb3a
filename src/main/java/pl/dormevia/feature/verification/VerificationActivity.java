/*
 * Hosts the verification-document flow. The step comes from an int extra, and each file picked in
 * a FileChooserDialog is handed to the view model's files. OK results for request codes 7743 and
 * 7744 set the selected position and the PEP flag. Back first clears an open picture preview
 * before leaving the screen.
 */
package pl.dormevia.feature.verification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.folderselector.FileChooserDialog;

import app.base.BaseValidatedActivity;
import app.databinding.ActivityVerificationBinding;
import app.verification.VerificationFragment;

import java.io.File;

import pl.dormevia.R;

/**
 * Activity that allows the user to add verification documents.
 */
public class VerificationActivity extends BaseValidatedActivity<ActivityVerificationBinding, VerificationFragment> implements FileChooserDialog.FileCallback {
    public static final int DEFAULT_VALUE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupViewModel(R.layout.activity_verification, VerificationFragment.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewModelInitialized(VerificationFragment viewModel) {
        super.onViewModelInitialized(viewModel);
        // A missing type extra falls back to step 2, equal to DEFAULT_VALUE.
        viewModel.setStep(getIntent().getIntExtra("VerificationActivity:VERIFICATION_TYPE", 2));
    }

    @Override
    public boolean isSecureScreen() {
        return true;
    }

    @Override
    public void onFileSelection(FileChooserDialog dialog, File file) {
        // Each chosen file is passed to files.add on the view model, while dismissing the chooser
        // changes nothing.
        getViewModel().files.add(file);
    }

    @Override
    public void onFileChooserDismissed(FileChooserDialog dialog) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results leave the selection and PEP flag unchanged for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 7743 selects position 1 with PEP true, and 7744 selects position 0 with PEP false;
            // other codes are ignored.
            case 7743:
                getViewModel().selectedPosition.set(1);
                getViewModel().setPep(true);
                break;
            case 7744:
                getViewModel().selectedPosition.set(0);
                getViewModel().setPep(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While previewPictureUrl holds a value, back only clears it, and a second press then
        // reaches the default handling.
        if(getViewModel().previewPictureUrl.get() != null) {
            getViewModel().previewPictureUrl.set(null);
        } else {
            super.onBackPressed();
        }
    }
}
