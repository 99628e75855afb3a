/*
 * Shows the soft keyboard for the view model's activity. The activity must be an
 * AppCompatActivity.
 */
package app.chipin;

import androidx.appcompat.app.AppCompatActivity;

import pl.dormevia.core.util.KeyboardUtils;
import pl.dormevia.feature.chipin.ChipinViewModel;

public final class ShowKeyboardRunnable implements Runnable {
    public final ChipinViewModel viewModel;

    public ShowKeyboardRunnable(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void run() {
        KeyboardUtils.INSTANCE.showKeyboard((AppCompatActivity) this.viewModel.getActivity());
    }
}
