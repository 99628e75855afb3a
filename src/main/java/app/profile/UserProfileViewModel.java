/*
 * Holds the observable user data that UserDataListener fills, plus a plain label string for
 * binding.
 */
package app.profile;

import androidx.databinding.ObservableField;

import app.base.BaseViewModel;

import pl.dormevia.core.data.model.user.UserData;

public class UserProfileViewModel extends BaseViewModel {
	public ObservableField<UserData> userData = new ObservableField<>();
	public String label;
}
