/*
 * Holds the change-password screen's email field, which starts as an empty string. It sets the
 * screen title once, on the first attach of the view.
 */
package app.password;

import androidx.databinding.ObservableField;

import app.base.BaseViewModel;

import pl.dormevia.R;

public class ChangePasswordViewModel extends BaseViewModel {
    public final ObservableField<String> email = new ObservableField<>("");

    @Override
    public void onViewAttached(boolean firstTime) {
        super.onViewAttached(firstTime);
        // Setting the title only when firstTime is true keeps it from being reset on later
        // attaches.
        if (firstTime) {
            setTitleMiddle(getString(R.string.change_password_title));
        }
    }
}
