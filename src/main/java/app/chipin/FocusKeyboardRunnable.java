package app.chipin;

import androidx.appcompat.app.AppCompatActivity;

import pl.dormevia.core.util.KeyboardUtils;
import pl.dormevia.feature.chipin.ChipinViewModel;

/**
 * Shows the soft keyboard for the view model's activity when posted as a Runnable. The activity
 * must be an AppCompatActivity.
 */
public final class FocusKeyboardRunnable implements Runnable {
    public final ChipinViewModel viewModel;

    public FocusKeyboardRunnable(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void run() {
        KeyboardUtils.INSTANCE.showKeyboard((AppCompatActivity) this.viewModel.getActivity());
    }
}
