/*
 * Sets up the password-change screen: the layout and a ChangePasswordViewModel are handed to the
 * base validated activity, and then a dialog helper bound to this activity is created.
 */
package pl.dormevia.feature.changepassword;

import android.os.Bundle;

import app.base.BaseValidatedActivity;
import app.databinding.ActivityChangePasswordBinding;
import app.password.ChangePasswordViewModel;

import pl.dormevia.R;
import pl.dormevia.util.DormeviaDialogDepository;

public class ChangePasswordActivity extends BaseValidatedActivity<ActivityChangePasswordBinding, ChangePasswordViewModel> {
	public static final int INITIAL_STATE = 0;

	// =============================================================================================
	// Activity interface - lifecycle callbacks
	// =============================================================================================

	public DormeviaDialogDepository dialogDepository;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout and view model class are registered before super.onCreate, so they are
		// already in place when the base class's onCreate runs.
		setupViewModel(R.layout.activity_change_password, ChangePasswordViewModel.class);
		super.onCreate(savedInstanceState);
		// The dialog helper is created only after super.onCreate returns, so the field is still
		// null during the base class setup.
		this.dialogDepository = new DormeviaDialogDepository(this);
	}
}
